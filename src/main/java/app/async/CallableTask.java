/*
 * Runs a TaskCallable on whatever thread executes this Runnable, then hands its result to a
 * ResultConsumer on the Handler's thread. The callable, callback and handler fields must all be
 * set before run, or it throws NullPointerException.
 */
package app.async;

import android.os.Handler;

public final class CallableTask<T> implements Runnable {
    public TaskCallable callable;
    public ResultConsumer callback;
    public Handler handler;

    @Override
    public final void run() {
        Object call;
        try {
            call = this.callable.call();
        } catch (Exception unused) {
            call = null;
        }
        // The callback is captured now and invoked later on the handler's thread
        final ResultConsumer resultCallback = this.callback;
        final Object resultObject = call;
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                resultCallback.accept(resultObject);
            }
        });
    }
}
