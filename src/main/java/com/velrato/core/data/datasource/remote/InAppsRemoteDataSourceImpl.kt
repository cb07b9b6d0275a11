/*
 * Fetches the android purchase catalogue from the API and merges subscriptions and top-up products
 * into one InAppDto list, with subscriptions first.
 */
package com.velrato.core.data.datasource.remote

import app.network.api.ApiService
import app.data.remote.CacheSource
import app.dto.InAppDto

class InAppsRemoteDataSourceImpl(
    private val esimApiService: ApiService
): CacheSource {

    override suspend fun getInApps(): List<InAppDto> {
        // A null response or missing data throws rather than yielding an empty list.
        val purchases = esimApiService.getPurchases("android")?.data ?: throw Exception("Error getting purchases")

        // Subscriptions are flagged as such; top-up products are never active subscriptions
        return purchases.subscriptions.map {
            InAppDto(it.subscriptionId, it.price, it.coinPrice, it.isActive, true)
        } + purchases.topUpBalance.map {
            InAppDto(it.productId, it.price, it.coinPrice, false, false)
        }
    }
}
