/*
 * Default failing resolver for getForegroundInfoAsync that also serves as a no-op state callback
 * and listener.
 */
package app.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.credentials.StateHolder;

import ch.DeferredValue;
import ch.LazyProvider;

public final class ExpeditedFallback implements CallbackToFutureAdapter.Resolver, StateHolder.Callback, DeferredValue.Listener {
    @Override
    public void onStateChanged(LazyProvider ln) {
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The future fails at once, and the returned string only labels the completer's future in
        // its toString.
        completer.setException(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"));
        return "default failing getForegroundInfoAsync";
    }

    /**
     * Only dereferences obj, so a null argument throws NullPointerException and a non-listener
     * throws ClassCastException; otherwise nothing happens.
     */
    @Override
    public void invoke(Object obj) {
        ((app.events.EventListener) obj).getClass();
    }
}
