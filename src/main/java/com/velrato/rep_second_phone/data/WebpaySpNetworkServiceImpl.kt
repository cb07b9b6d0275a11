/*
 * Starts a Webpay top-up of the second-phone balance. It builds a request with the amount and
 * fixed success and failure return URLs, sends it through the eSIM API, and returns the payment
 * URL and payment id from the response.
 */
package com.velrato.rep_second_phone.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.WebpayTopUpSpBody
import com.velrato.rep_second_phone.domain.WebpaySpNetworkService

class WebpaySpNetworkServiceImpl(
    private val esimApiService: EsimApiService
) : WebpaySpNetworkService {

    override suspend fun createTopUp(amount: Int): WebpaySpNetworkService.WebpayTopUpResult {
        val body = WebpayTopUpSpBody(
            amount = amount,
            successUrl = "https://payments.example/webpay/success",
            failUrl = "https://payments.example/webpay/failure",
        )
        val response = esimApiService.webpayTopUpSecondPhone(body)
        // If the data block is missing, this throws an exception with the server message, or a
        // fixed parse-error text when that message is also null.
        val data = response.data ?: throw Exception(response.message ?: "WebpayTopUpSecondPhone parse error")
        return WebpaySpNetworkService.WebpayTopUpResult(data.payUrl, data.paymentId)
    }
}
