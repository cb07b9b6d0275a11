/*
 * Passes a Guava future's outcome into a suspended coroutine: a cancelled future cancels the
 * continuation, otherwise the value is awaited without interruption and resumed.
 */
package app.futures

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class FutureContinuationRunnable<T>(
    val futureToObserve: ListenableFuture<T>,
    val continuation: CancellableContinuation<T>
) : Runnable {
    override fun run() {
        if (futureToObserve.isCancelled) {
            continuation.cancel(null)
        } else {
            try {
                continuation.resume(Uninterruptibles.getUninterruptibly(futureToObserve))
            } catch (e: ExecutionException) {
                // Resumes with the unwrapped cause, so the coroutine sees the future's own
                // exception.
                continuation.resumeWithException(e.cause!!)
            }
        }
    }
}
