/*
 * Contract for a holder of the current PayPal order status, which is changed through suspending
 * update and reset calls and observed through a shared flow.
 */
package com.velrato.feature_payment.domain

import kotlinx.coroutines.flow.MutableSharedFlow

interface PayPalStatusPaymentManager {
    /**
     * Being mutable, the flow lets any holder emit directly, bypassing updateStatus.
     */
    val statusFlow: MutableSharedFlow<PayPalStatus>

    sealed class PayPalStatus {
        data object Idle : PayPalStatus()
        data class InProgress(val orderId: String) : PayPalStatus()
        data class Success(val paymentId: String) : PayPalStatus()
        data object Error : PayPalStatus()
        data object Cancelled : PayPalStatus()
    }

    suspend fun updateStatus(status: PayPalStatus)

    suspend fun resetStatus()
}
