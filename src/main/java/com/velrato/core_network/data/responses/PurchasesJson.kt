/*
 * Gson-mapped purchases response holding subscription offers and balance top-up products, each
 * priced both in money and in coins.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class PurchasesJson(
    val subscriptions: List<Subscription>,
    @SerializedName("topUpBalance")
    val topUpBalance: List<TopUpBalance>
) {

    data class Subscription(
        @SerializedName("subscriptionId")val subscriptionId: String,
        @SerializedName("isActive")val isActive: Int,
        val price: Double,
        @SerializedName("coinsPrice")
        val coinPrice: Double,
    )

    data class TopUpBalance(
        val price: Double,
        @SerializedName("coinsPrice")
        val coinPrice: Double,
        @SerializedName("productId")
        val productId: String,
    )

}
