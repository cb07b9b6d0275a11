/*
 * Runnable that runs an Action once unless a shared cancel flag is set. It then settles a
 * CallbackToFutureAdapter completer with null on success or with the thrown error.
 */
package app.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.tasks.Action;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedInvokeRunnable implements Runnable {
    public final AtomicBoolean cancelled;
    public final CallbackToFutureAdapter.Completer completer;
    public final Action action;

    public GuardedInvokeRunnable(AtomicBoolean atomicBoolean, CallbackToFutureAdapter.Completer completer, Action action) {
        this.cancelled = atomicBoolean;
        this.completer = completer;
        this.action = action;
    }

    @Override
    public final void run() {
        CallbackToFutureAdapter.Completer result = this.completer;
        Action computeBlock = this.action;
        // When cancelled is already true, neither the action nor the completer is touched here.
        if (!this.cancelled.get()) {
            try {
                computeBlock.invoke();
                result.set(null);
            } catch (Throwable th) {
                result.setException(th);
            }
        }
    }
}
