/*
 * Keeps the latest PayPal payment status in a shared flow that replays one value, so a new
 * collector gets the most recent status at once. resetStatus emits Idle and does not clear that
 * replay.
 */
package com.velrato.feature_payment.data

import com.velrato.feature_payment.domain.PayPalStatusPaymentManager
import kotlinx.coroutines.flow.MutableSharedFlow

class PayPalStatusPaymentManagerImpl : PayPalStatusPaymentManager {
    private val mutableStatusFlow = MutableSharedFlow<PayPalStatusPaymentManager.PayPalStatus>(
        replay = 1,
        extraBufferCapacity = 1
    )
    override val statusFlow = mutableStatusFlow

    override suspend fun updateStatus(status: PayPalStatusPaymentManager.PayPalStatus) {
        mutableStatusFlow.emit(status)
    }

    override suspend fun resetStatus() {
        mutableStatusFlow.emit(PayPalStatusPaymentManager.PayPalStatus.Idle)
    }
}
