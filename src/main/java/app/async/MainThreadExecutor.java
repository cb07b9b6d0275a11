/*
 * Executor that runs each task by posting it to the given Handler, so tasks run on that handler's
 * looper thread.
 */
package app.async;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {
    public final Handler handler;

    public MainThreadExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Throws NullPointerException for a null task before anything is posted.
        runnable.getClass();
        if (this.handler.post(runnable)) {
            return;
        }
        // post returns false when the looper is quitting, so the task is rejected instead of being
        // dropped silently.
        throw new RejectedExecutionException(this.handler + " is shutting down");
    }
}
