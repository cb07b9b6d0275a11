/*
 * Fetches how many numbers are required versus already bought, and returns the two counts as
 * MultipleNumbersStatus.
 */
package com.velrato.rep_second_phone.data

import com.velrato.core_network.EsimApiService
import com.velrato.rep_second_phone.domain.GetStatusSPMultipleNumbersNetworkService
import com.velrato.rep_second_phone.domain.GetStatusSPMultipleNumbersNetworkService.MultipleNumbersStatus

internal class GetStatusSpMultipleNumbersNetworkServiceImpl(
    private val esimApiService: EsimApiService
): GetStatusSPMultipleNumbersNetworkService {

    override suspend fun fetchBuyingStatus(): MultipleNumbersStatus {
        val statusJson = esimApiService.getMultipleNumbersStatus()
        // Maps requiredQuantity to amount and boughtQuantity to purchased. A null data payload
        // falls through to the throw below.
        statusJson.data?.let {
            return MultipleNumbersStatus(
                numbersAllowed = it.requiredQuantity,
                numbersOwned =  it.boughtQuantity,
            )
        }
        // The exception text is the server message, or a fixed fallback when that message is null.
        throw Exception(statusJson.message ?: "javaClass parse error")
    }
}
