/*
 * Fetches the purchase catalogue from the API and flattens it into one InApp list, subscriptions
 * first and then top-up products, with only subscriptions flagged as subscription items.
 */
package com.velrato.rep_billing.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.entity.ResponseV5
import com.velrato.core_network.data.responses.PurchasesJson
import com.velrato.rep_billing.domain.InApp
import com.velrato.rep_billing.domain.InAppsNetworkService

class InAppsNetworkServiceImpl(
    private val esimApiService: EsimApiService
): InAppsNetworkService {
    override suspend fun getInApps(): List<InApp> {
        val inApps = esimApiService.getPurchases().data
        if (inApps != null) {
            val resInApps = arrayListOf<InApp>()
            // isActive arrives as an integer, and only 1 counts as active.
            resInApps.addAll(inApps.subscriptions.map { InApp(it.subscriptionId, it.price, it.coinPrice, it.isActive == 1, true) })
            resInApps.addAll(inApps.topUpBalance.map { InApp(it.productId, it.price, it.coinPrice, false, false) })
            return resInApps
        } else {
            // A response without data fails the whole call rather than returning an empty list.
            throw Exception("Error getting purchases")
        }
    }

}
