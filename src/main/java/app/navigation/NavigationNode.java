package app.navigation;

import com.velrato.core.navigation.Presentation;
import com.velrato.core.navigation.Route;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NavigationNode {
    @NotNull
    KClass<? extends Route> getDestinations();
    boolean getIsOverlay();
    boolean getIsBackHandled();
    boolean getIsTopLevel();
    @NotNull
    Presentation getPresentation();
    /**
     * getParent is the only getter that is declared nullable.
     */
    @Nullable
    Route getParent();
}
