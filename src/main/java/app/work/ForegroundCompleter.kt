/*
 * Resolves a foreground future on an executor, or forwards a finished messaging task, casting the
 * two constructor values to different types in each role.
 */
package app.work

import android.content.Intent
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.DirectExecutor
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.i_2
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import workutils.Action

// One class serves two callbacks: the foreground future resolver and a messaging task listener.
internal class ForegroundCompleter(
    private val service: Any?,
    private val intent: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, OnCompleteListener<Any?> {
    /**
     * Registers TaskDispatcher on the completer's future before queueing GuardedInvokeRunnable.
     * Both share the finished flag. The returned string labels the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val executor = service as Executor
        val action = intent as Action
        val finished = AtomicBoolean(false)
        val task = TaskDispatcher(finished, 0)
        completer.c?.addListener(task, DirectExecutor.INSTANCE)
        executor.execute(GuardedInvokeRunnable(finished, completer, action))
        return "setForegroundAsync"
    }

    override fun onComplete(task: Task<Any?>) {
        // Throws ClassCastException unless service is an i_2 and intent is an Intent.
        i_2.b(service as i_2, intent as Intent, task)
    }
}
