/*
 * Turns a suspending block into a ListenableFuture<Unit> by handing a b_2 built from context and
 * block to CallbackToFutureAdapter.getFuture.
 */
package app.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.b_2
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

fun launchFuture(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): ListenableFuture<Unit> {
    return CallbackToFutureAdapter.getFuture(
        b_2(context, block)
    )
}
