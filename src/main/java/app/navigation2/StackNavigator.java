package app.navigation2;

import app.navigation.ActivityDestination;

import com.velrato.core.navigation.Route;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Host contract. getCurrentId may return null, and navigateTo and popTo each return a boolean
 * result.
 */
public interface StackNavigator {

    @NotNull
    List<Integer> getHistory();

    @Nullable
    Integer getCurrentId();

    int getSize();

    boolean navigateTo(int arg1, @NotNull Route arg2, @NotNull NavTransition arg3);

    void navigate(@NotNull ActivityDestination arg1, @NotNull Route arg2);

    boolean popTo(int arg1, boolean arg2);
}
