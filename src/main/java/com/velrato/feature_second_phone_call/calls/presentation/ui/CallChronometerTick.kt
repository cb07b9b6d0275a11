/*
 * Writes a call's elapsed time to a Compose text state once per second, formatted by DateUtils.
 */
package com.velrato.feature_second_phone_call.calls.presentation.ui

import android.os.SystemClock
import android.text.format.DateUtils
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun callChronometerTick(
    startTime: Long?,
    displayText: MutableState<String>
) {
    while (startTime != null) {
        val elapsedTime = (SystemClock.elapsedRealtime() - startTime).coerceAtLeast(0L)
        displayText.value = DateUtils.formatElapsedTime(elapsedTime / 1000)
        // Waits until the next whole second, so 2300 ms elapsed gives a 700 ms delay.
        delay(1000 - elapsedTime % 1000)
    }
}
