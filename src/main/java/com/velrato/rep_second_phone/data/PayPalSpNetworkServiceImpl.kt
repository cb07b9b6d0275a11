/*
 * Asks the eSIM API to start a PayPal top-up of the given amount for the second phone and returns
 * the order id and merchant payment id from the reply.
 */
package com.velrato.rep_second_phone.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.PayPalTopUpSpBody
import com.velrato.core_network.data.responses.PayPalPaymentResponseJson
import com.velrato.rep_second_phone.domain.PayPalSpNetworkService

class PayPalSpNetworkServiceImpl(
    private val esimApiService: EsimApiService
) : PayPalSpNetworkService {
    override suspend fun startTopUp(amount: Int): PayPalSpNetworkService.PayPalSpTopUpResult {
        val response = esimApiService.paypalTopUpSecondPhone(PayPalTopUpSpBody(amount = amount))
        // A missing data block becomes an exception with the server message, or a fixed text when
        // that message is null too.
        val data: PayPalPaymentResponseJson = response.data ?: throw Exception(response.message
            ?: "javaClass parse error")
        return PayPalSpNetworkService.PayPalSpTopUpResult(
            orderId = data.orderId,
            merchantPaymentId = data.merchantPaymentId
        )
    }
}
