/*
 * Declares the suspending PayPal backend calls, each returning its outcome wrapped in a Kotlin
 * Result, plus the small value types that some of them return.
 */
package com.velrato.feature_payment.domain

interface PayPalNetworkService {
    suspend fun createVaultSetupToken(customerId: String): Result<PayPalVaultSetupToken>
    /**
     * Takes the setup token id as a plain String rather than the PayPalVaultSetupToken wrapper.
     */
    suspend fun createVaultPaymentToken(setupTokenId: String): Result<PayPalVaultPaymentToken>
    suspend fun createPayPalOrder(amount: Int, currencyCode: String?): Result<String>
    suspend fun captureOrder(orderId: String, payerId: String): Result<PayPalOrderCaptureResult>
    /**
     * Unlike captureOrder, the order id is nullable here, so a payment can be confirmed with only
     * its payment id.
     */
    suspend fun confirmPayment(paymentId: String, orderId: String?): Result<Boolean>


    data class PayPalVaultSetupToken(
        val vaultSetupToken: String
    )

    data class PayPalVaultPaymentToken(
        val paymentToken: String
    )

    data class PayPalOrderCaptureResult(
        val merchantPaymentId: String
    )

}
