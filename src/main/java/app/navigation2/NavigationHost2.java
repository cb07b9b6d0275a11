package app.navigation2;

import app.navigation.ActivityDestination;

import com.velrato.core.navigation.Route;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Host contract. getCurrentId may return null, and navigateTo and setVisible each return a boolean
 * result.
 */
public interface NavigationHost2 {

    @NotNull
    ArrayList getHistory();

    @Nullable
    Integer getCurrentId();

    int getSize();

    boolean navigateTo(int arg1, @NotNull Route arg2, @NotNull NavTransition arg3);

    void navigate(@NotNull ActivityDestination arg1, @NotNull Route arg2);

    boolean setVisible(int arg1, boolean arg2);
}
