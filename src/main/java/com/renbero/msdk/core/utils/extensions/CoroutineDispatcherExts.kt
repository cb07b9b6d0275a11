/*
 * Switches to the receiver dispatcher to run a callback, suspending until it finishes and
 * discarding its result.
 */
package com.renbero.msdk.core.utils.extensions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

suspend inline fun CoroutineDispatcher.executeCallback(crossinline callback: () -> Any?) {
    withContext(this) {
        callback.invoke()
    }
}
