package app.navigation2;

import app.navigation.NavigationNode;

import com.velrato.core.navigation.Route;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Lists the routes of the overlays shown, shows a route's overlay (false when it cannot be shown) and closes them.
 */
public interface OverlayHost {
    @NotNull
    List<Route> overlayRoutes();

    boolean showOverlay(@NotNull Route route, @NotNull NavigationNode node);

    /**
     * Closes the overlays shown (a full-screen route opens over them).
     */
    void closeOverlays();
}
