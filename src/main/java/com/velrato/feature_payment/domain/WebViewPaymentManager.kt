/*
 * Sets the contract for web-view payment outcomes. One side emits a PaymentStatus through the
 * suspend emitter, and observers collect it from the shared flow.
 */
package com.velrato.feature_payment.domain

import kotlinx.coroutines.flow.SharedFlow

interface WebViewPaymentManager {
    fun paymentStatusFlow(): SharedFlow<PaymentStatus>
    suspend fun emitPaymentStatus(paymentStatus: PaymentStatus)

    /**
     * Every status carries its paymentId, so collectors can match an outcome to their payment.
     */
    sealed class PaymentStatus(open val paymentId: String) {
        data class Success(override val paymentId: String) : PaymentStatus(paymentId)
        data class Error(override val paymentId: String) : PaymentStatus(paymentId)
        data class InProgress(override val paymentId: String) : PaymentStatus(paymentId)
        data class Canceled(override val paymentId: String) : PaymentStatus(paymentId)
    }
}
