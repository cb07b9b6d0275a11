/*
 * Runnable that runs a block and publishes the outcome to a LiveData-like holder and a future
 * completer, inside a tracing section when tracing is on. On success both receive the shared
 * SUCCESS state. On any Throwable the holder gets a Failure wrapping it and the future fails with
 * it.
 */
package app.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlin.jvm.functions.Function0;

public final class TracedRunnable implements Runnable {
    public final Tracer tracer;
    public final String label;
    public final Function0 block;
    public final androidx.lifecycle.D_2 liveData;
    public final CallbackToFutureAdapter.Completer completer;

    public TracedRunnable(Tracer tracer, String str, Function0 block, androidx.lifecycle.D_2 liveData, CallbackToFutureAdapter.Completer completer) {
        this.tracer = tracer;
        this.label = str;
        this.block = block;
        this.liveData = liveData;
        this.completer = completer;
    }

    @Override
    public final void run() {
        Tracer tracer = this.tracer;
        String tag = this.label;
        Function0 block = this.block;
        androidx.lifecycle.D_2 liveData = this.liveData;
        CallbackToFutureAdapter.Completer completer = this.completer;
        tracer.getClass();
        // Read once so that the finally block ends a section only if one was begun.
        boolean isTracingEnabled = x3.a_2.b();
        try {
            if (isTracingEnabled) {
                tracer.beginSection(tag);
            }
            try {
                block.invoke();
                OperationState.State.Success success = OperationState.SUCCESS;
                liveData.j(success);
                completer.set(success);
            } catch (Throwable t) {
                liveData.j(new OperationState.State.Failure(t));
                completer.setException(t);
            }
        } finally {
            if (isTracingEnabled) {
                tracer.endSection();
            }
        }
    }
}
