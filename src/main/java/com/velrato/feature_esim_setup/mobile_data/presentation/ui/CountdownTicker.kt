/*
 * Writes the time left until endTimeMillis into a Compose long state once a second, and stops once
 * that value is zero or less.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation.ui

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableLongState

internal suspend fun countdownTicker(
	endTimeMillis: Long,
	countdownState: MutableLongState
) {
	while (true) {
		val remainingMillis = endTimeMillis - System.currentTimeMillis()
		countdownState.longValue = remainingMillis
		// An end time already in the past writes one negative value and returns.
		if (countdownState.longValue <= 0L) break
		delay(1_000L)
	}
}
