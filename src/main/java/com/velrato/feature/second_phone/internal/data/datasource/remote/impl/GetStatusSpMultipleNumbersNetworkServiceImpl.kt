/*
 * Fetches the multiple-numbers status from the API service and returns its required and bought
 * quantities as a ConfigApi.IntPair, or throws when the response carries no data.
 */
package com.velrato.feature.second_phone.internal.data.datasource.remote.impl

import app.data.api.ConfigApi
import app.network.api.ApiService

internal class GetStatusSpMultipleNumbersNetworkServiceImpl(
    private val esimApiService: ApiService
) : ConfigApi {

    override suspend fun getSpMultipleNumbersStatus(): ConfigApi.IntPair {
        // A response without data fails with the server's message, if any.
        with(esimApiService.getMultipleNumbersStatus()) {
            return data?.let {
                // The pair order is required quantity first, then bought quantity.
                ConfigApi.IntPair(it.requiredQuantity, it.boughtQuantity)
            } ?: run {
                throw Exception(message ?: "javaClass parse error")
            }
        }
    }
}
