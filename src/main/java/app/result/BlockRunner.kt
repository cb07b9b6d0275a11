/*
 * Runs blocks one at a time on a single shared worker thread, blocking the caller until each
 * finishes.
 */
package app.result

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BlockRunner {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Errors come back as Failure, so the block's own throwable is rethrown, not an
     * ExecutionException.
     */
    fun <R> runOnWorker(block: () -> R): R =
        when (val outcome = executor.submit(BlockTask(block)).get()) {
            is Success<R> -> outcome.value
            is Failure -> throw outcome.throwable
        }
}
