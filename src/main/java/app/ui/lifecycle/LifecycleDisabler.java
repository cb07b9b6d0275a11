/*
 * Lifecycle observer that clears the listener's focused flag on every event it receives.
 */
package app.ui.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Sets the listener's flag to false on every lifecycle event
public final class LifecycleDisabler implements LifecycleEventObserver {
    public final OnFieldFocused listener;

    public LifecycleDisabler(OnFieldFocused listener) {
        this.listener = listener;
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // The event is not inspected, so any transition, ON_DESTROY included, sets the flag to
        // false.
        listener.setFocused(false);
    }
}
