/*
 * Purchasable subscriptions and balance top-ups, each with a money price and a coin price, parsed
 * with Gson; every property is bound to its JSON key by @SerializedName.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

class PurchasesResponse(
    @SerializedName("subscriptions")
    val subscriptions: List<Subscription>,
    @SerializedName("topUpBalance")
    val topUpBalance: List<TopUpBalance>
) : Response {
    data class Subscription(
        @SerializedName("subscriptionId")
        val subscriptionId: String,
        @SerializedName("isActive")
        val isActive: Boolean,
        @SerializedName("price")
        val price: Double,
        @SerializedName("coinsPrice")
        val coinPrice: Double
    )

    data class TopUpBalance(
        @SerializedName("price")
        val price: Double,
        @SerializedName("coinsPrice")
        val coinPrice: Double,
        @SerializedName("productId")
        val productId: String
    )
}
