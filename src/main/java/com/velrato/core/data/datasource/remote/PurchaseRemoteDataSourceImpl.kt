package com.velrato.core.data.datasource.remote

import app.network.api.ApiService
import com.velrato.core_network.data.body.SpBalanceAndroidRequest
import app.data.remote.NotificationSource

class PurchaseRemoteDataSourceImpl(
    private val esimApiService: ApiService
): NotificationSource {

    /**
     * A reported balance of 1250 returns 12.5.
     */
    override suspend fun sendPurchase(productId: String, purchaseToken: String, isSubscription: Boolean): Double {
        // Only one of subscriptionId or productId gets the product id; the other is null.
        val sbBalanceResp = esimApiService.buyInAppOrSub(
            SpBalanceAndroidRequest(
                token = purchaseToken,
                subscriptionId = productId.takeIf { isSubscription },
                productId = productId.takeIf { !isSubscription },
                // No number is bought here; 1 as the balance purchase of the billing manager sends.
                phone = null,
                autorenew = 1
            )
        )
        // Missing data throws, with empty text if no message is given.
        val data = sbBalanceResp?.data ?: throw Exception(sbBalanceResp?.message ?: "")

        // The balance is returned in hundredths
        return data.balance / 100.0
    }
}
