/*
 * Requests a second-phone top-up through EsimApiService for the given id and turns the response
 * data into a ThedexSpTopUp with its payment and success URLs. A response without data throws an
 * Exception carrying the server message, or a fixed fallback text when that message is null.
 */
package com.velrato.rep_second_phone.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.ThedexTopUpSpBody
import com.velrato.rep_second_phone.domain.ThedexSpNetworkService
import com.velrato.rep_second_phone.domain.ThedexSpTopUp

class ThedexSpNetworkServiceImpl(private val esimApiService: EsimApiService) : ThedexSpNetworkService {

    override suspend fun fetchTopUp(id: Int): ThedexSpTopUp {
        val response = esimApiService.thedexTopUpSecondPhone(ThedexTopUpSpBody(id))
        return response.data?.let {
            ThedexSpTopUp(payUrl = it.payUrl, paymentId = it.paymentId, successUrl = it.successUrl)
        } ?: throw Exception(response.message ?: "ThedexTopUpSecondPhone parse error")
    }
}
