/*
 * Resolves a future by queueing, on the given executor, a TracedRunnable that holds the tracer,
 * label, block, state and completer.
 */
package app.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.Executor

internal class TracingResolver(
    private val executor: Executor,
    private val tracer: Tracer,
    private val label: String,
    private val block: () -> Unit,
    private val state: MutableLiveData<OperationState.State>
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val runnable = TracedRunnable(
            tracer, label, block, state, completer
        )
        executor.execute(runnable)
        // Returns Unit as the future's label and leaves completing the future to TracedRunnable.
        return Unit
    }
}
