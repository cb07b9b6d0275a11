/*
 * Deprecated top-up call returning an order id and merchant payment id, or null.
 */
package com.velrato.rep_second_phone.domain

@Deprecated(message = "")
interface PayPalSpNetworkService {

    @Deprecated(message = "")
    data class PayPalSpTopUpResult(
        val orderId: String,
        val merchantPaymentId: String
    )

    suspend fun startTopUp(amount: Int): PayPalSpNetworkService.PayPalSpTopUpResult

}
