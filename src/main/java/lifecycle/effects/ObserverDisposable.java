/*
 * Effect result whose dispose removes one EventTriggerObserver from the owner's lifecycle.
 */
package lifecycle.effects;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.DisposableEffectResult;

public final class ObserverDisposable implements DisposableEffectResult {

    public final LifecycleOwner lifecycleOwner;
    public final EventTriggerObserver observer;

    public ObserverDisposable(LifecycleOwner lifecycleOwner, EventTriggerObserver eventTriggerObserver) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = eventTriggerObserver;
    }

    @Override // runtime.DisposableEffectResult
    public final void dispose() {
        // The lifecycle is looked up from the owner when dispose runs, not stored at construction.
        Lifecycle lifecycle = this.lifecycleOwner.getLifecycle();
        EventTriggerObserver eventTriggerObserver = this.observer;
        lifecycle.removeObserver(eventTriggerObserver);
    }
}
