package app.navigation2;

import app.navigation.NavigationNode;

import com.velrato.core.navigation.Route;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Lists the registered routes and checks a route against a navigation node.
 */
public interface NavigationRegistry {
    @NotNull
    ArrayList getRoutes();

    boolean isAllowed(@NotNull Route arg1, @NotNull NavigationNode arg2);
}
