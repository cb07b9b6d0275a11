/*
 * Contract for types that expose a NavigationEventDispatcher; the returned dispatcher is declared
 * non-null.
 */
package app.backnav;

import androidx.navigationevent.NavigationEventDispatcher;

import org.jetbrains.annotations.NotNull;

public interface NavigationEventOwner {
  @NotNull
  NavigationEventDispatcher getNavigationEventDispatcher();
}
