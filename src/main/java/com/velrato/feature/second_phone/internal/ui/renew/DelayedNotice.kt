/*
 * Waits 30 seconds, then reduces state with MultiStepFunction(0); cancelling the calling job first
 * skips the reduction.
 */
package com.velrato.feature.second_phone.internal.ui.renew

import app.functions.MultiStepFunction
import kotlinx.coroutines.delay

internal class DelayedNotice(
    private val viewModel: RenewNumberViewModel,
) {
    suspend fun run() {
        delay(30000L)
        viewModel.reduceState(MultiStepFunction(0))
    }
}
