/*
 * Lifecycle observer that runs a callback held in a MutableState each time the lifecycle reports
 * one specific event, and ignores every other event.
 */
package lifecycle.effects;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class EventTriggerObserver implements LifecycleEventObserver {
    public final Lifecycle.Event observedEvent;
    public final MutableState triggerAction;

    public EventTriggerObserver(Lifecycle.Event event, MutableState mutableState2) {
        this.observedEvent = event;
        this.triggerAction = mutableState2;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == this.observedEvent) {
            // The callback is read from the state on each matching event, so replacing the state's
            // value changes what runs without registering the observer again.
            Function0 function0 = (Function0) this.triggerAction.getValue();
            function0.invoke();
        }
    }
}
