/*
 * Deprecated contract that creates a top-up by id, giving a payment URL and id or null.
 */
package com.velrato.rep_second_phone.domain

@Deprecated("")
interface WebpaySpNetworkService {
    suspend fun createTopUp(amount: Int): WebpaySpNetworkService.WebpayTopUpResult

    @Deprecated("")
    class WebpayTopUpResult(val paymentUrl: String, val paymentId: String)
}
