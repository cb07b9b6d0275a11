/*
 * Contract for looking up, or suspending until it is known, the payment status of a SecondPhone
 * product.
 */
package com.velrato.feature_payment.domain

interface PaymentStatusChecker {

    sealed class PaymentProduct(
        val paymentId: String?
    ) {
        /**
         * The internal constructor keeps creation inside this module, and paymentId is always
         * null.
         */
        class MobileData internal constructor() : PaymentProduct(null)
        class SecondPhone(paymentId: String) : PaymentProduct(paymentId)
    }

    /**
     * Publishes the product being checked; null clears it.
     */
    suspend fun checkPaymentStatus(product: PaymentProduct.SecondPhone?)

    /**
     * True once the server reports the payment as paid.
     */
    suspend fun awaitPaymentStatus(product: PaymentProduct.SecondPhone): Boolean
}
