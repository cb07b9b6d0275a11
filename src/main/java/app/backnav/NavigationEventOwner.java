package app.backnav;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by anything that hands out a non-null NavigationEventDispatcher.
 */
public interface NavigationEventOwner {
  @NotNull
  NavigationEventDispatcher getNavigationEventDispatcher();
}
