/*
 * Disposable-effect body that adds an EventTriggerObserver for the chosen event to the owner's
 * lifecycle. It returns an ObserverDisposable that removes that same observer instance on dispose.
 * Pairing the add and the remove on one instance keeps an observer from being left registered
 * after the effect is disposed.
 */
package lifecycle.effects;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

public final class LifecycleObserverRegistrar implements Function1 {

    /**
     * Owner whose lifecycle is observed; it is also the owner later given to ObserverDisposable.
     */
    public final LifecycleOwner maxHandlerThreads;
    /**
     * The only event that triggers the callback.
     */
    public final Lifecycle.Event newThreadPool;
    /**
     * State holding the callback to run, read again on each matching event.
     */
    public final MutableState threadPool;

    public LifecycleObserverRegistrar(LifecycleOwner lifecycleOwner, Lifecycle.Event event, MutableState mutableState2) {
        this.maxHandlerThreads = lifecycleOwner;
        this.newThreadPool = event;
        this.threadPool = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        DisposableEffectResult disposableEffectResult;
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
        EventTriggerObserver disposableEffectScope2 = new EventTriggerObserver(this.newThreadPool, this.threadPool);
        LifecycleOwner lifecycleOwner = this.maxHandlerThreads;
        lifecycleOwner.getLifecycle().addObserver(disposableEffectScope2);
        // Owner and observer are handed over together, so dispose removes the observer from the
        // same owner's lifecycle it was added to.
        disposableEffectResult = new ObserverDisposable(lifecycleOwner, disposableEffectScope2);
        return disposableEffectResult;
    }
}
