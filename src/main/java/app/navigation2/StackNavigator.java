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

    boolean navigateTo(int id, @NotNull Route route, @NotNull NavTransition transition);

    void navigate(@NotNull ActivityDestination destination, @NotNull Route route);

    boolean popTo(int id, boolean inclusive);
}
