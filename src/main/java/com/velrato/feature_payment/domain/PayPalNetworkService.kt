/*
 * Declares the suspending PayPal backend calls (vault tokens, an order for a bundle, capturing an
 * order and confirming a subscription), plus the small value types that some of them return.
 */
package com.velrato.feature_payment.domain

import com.velrato.core_network.data.entity.ApiResult

interface PayPalNetworkService {
    suspend fun createVaultSetupToken(customerId: String, locale: String): PayPalNetworkService.PayPalVaultSetupToken
    /**
     * Takes the vault token as a plain String rather than the PayPalVaultSetupToken wrapper.
     */
    suspend fun createVaultPaymentToken(vaultToken: String): PayPalNetworkService.PayPalVaultPaymentToken
    suspend fun createPayPalOrder(bundleId: Int, discountCode: String?): String
    suspend fun captureOrder(orderId: String): PayPalNetworkService.PayPalOrderCaptureResult
    /**
     * The bundle id is nullable here, so an order can be confirmed without one.
     */
    suspend fun confirmPayment(orderId: String, bundleId: String?): ApiResult<String>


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
