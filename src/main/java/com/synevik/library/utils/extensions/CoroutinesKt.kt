/*
 * Emits the current wall-clock time in milliseconds at once, then once per period, until the
 * collecting coroutine is cancelled.
 */
package com.synevik.library.utils.extensions

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

import kotlin.time.Duration

fun tickerFlow(period: Duration) = flow {
    delay(0)
    while (currentCoroutineContext().isActive) {
        emit(System.currentTimeMillis())
        delay(period)
    }
}
