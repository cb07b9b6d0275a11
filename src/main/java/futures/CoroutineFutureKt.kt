/*
 * Wraps this scope in a_2, passes the result to CallbackToFutureAdapter.getFuture, and returns
 * that future.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import coroutines.CoroutineScope2

fun CoroutineScope2.asCallbackFuture() =
    CallbackToFutureAdapter.getFuture(
        a_2(this),
    )
