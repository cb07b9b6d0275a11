package app.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import executors.WorkExecutor

/**
 * Queues block on executor through TracingResolver, passing label to this tracer, and returns
 * the block's state and its future.
 */
fun Tracer.traceFuture(
    label: String,
    executor: WorkExecutor,
    block: () -> Unit
): EmptyStateHolder {
    // State starts as IN_PROGRESS before queuing, so observers never see an empty value.
    val state = MutableLiveData<OperationState.State>(OperationState.IN_PROGRESS)
    val future = CallbackToFutureAdapter.getFuture(
        TracingResolver(
            executor,
            tracer = this,
            label = label,
            block = block,
            state = state
        )
    )
    return EmptyStateHolder(state, future)
}
