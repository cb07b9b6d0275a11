/*
 * Starts a second-phone top-up payment. It builds a request body from the amount and fixed success
 * and fail URLs taken from NetworkConsts, sends it through EsimApiService, and maps the reply into
 * a BinanceSpTopUp.
 */
package com.velrato.rep_second_phone.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.NetworkConsts
import com.velrato.core_network.data.body.BinanceTopUpSpBody
import com.velrato.rep_second_phone.domain.BinanceSpNetworkService
import com.velrato.rep_second_phone.domain.BinanceSpTopUp

internal class BinanceSpNetworkServiceImpl(
    private val esimApiService: EsimApiService
) : BinanceSpNetworkService {

    override suspend fun createTopUp(amount: Int): BinanceSpTopUp {
        val topUpSpBody = BinanceTopUpSpBody(
            amount = amount,
            successUrl = NetworkConsts.smsSuccessUrl,
            failUrl = NetworkConsts.smsFailUrl
        )
        val response = esimApiService.binanceTopUpSecondPhone(topUpSpBody)

        // Only a non-null data payload counts as success, and its successUrl is exposed as
        // returnUrl.
        response.data?.let {
            return BinanceSpTopUp(
                payUrl = it.payUrl,
                paymentId = it.paymentId,
                successUrl = it.successUrl,
            )
        }

        // When data is absent, throws an Exception carrying the server message, or a fixed
        // fallback text if message is also null.
        return throw Exception(response.message ?: "javaClass parse error")
    }
}
