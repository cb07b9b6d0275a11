/*
 * Reads owned Play subscriptions from the purchase manager and flattens them into one entry per
 * product id. Only purchases whose state is Purchased count. For example, one purchased purchase
 * with two product ids gives two entries that share its purchase time and auto-renew flag.
 */
package com.velrato.core.data.repository

import com.velrato.core.data.datasource.dto.PlayPurchaseState
import app.model3.OwnedPlaySubscriptionEntry
import app.data.remote.PurchaseManager
import remote.Result2
import app.repository2.SnapshotSource

internal class PlaySubscriptionsRepositoryImpl(
    private val playRemoteDataSource: PurchaseManager
) : SnapshotSource {

    override suspend fun fetchOwnedSubscriptions(): List<OwnedPlaySubscriptionEntry> {
        // If the products flow is not ready, the result is an empty list and setAutoRenew is never
        // called.
        if (!playRemoteDataSource.getProductsFlow().isReady.value) return emptyList()
        // The purchases come from the result of setAutoRenew(true). An Error result yields an
        // empty list, the same as the not-ready case.
        return when (val result = playRemoteDataSource.setAutoRenew(true)) {
            is Result2.Success -> result.data
                .flatMap { purchase ->
                    if (purchase.state != PlayPurchaseState.Purchased) emptyList()
                    else purchase.products.map { productId ->
                        OwnedPlaySubscriptionEntry(
                            productId = productId,
                            purchaseTimeMs = purchase.purchaseTimeMs,
                            isAutoRenewing = purchase.isAutoRenewing
                        )
                    }
                }
            is Result2.Error -> emptyList()
        }
    }
}
