package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * Plain class, not a data class, so two instances compare by identity.
 */
class PurchasesResponse(
    @b_2("subscriptions")
    val subscriptions: List<Subscription>,
    @b_2("topUpBalance")
    val topUpBalance: List<TopUpBalance>
) : Response {
    /**
     * Kotlin name coinPrice differs from its annotated name coinsPrice.
     */
    data class Subscription(
        @b_2("subscriptionId")
        val subscriptionId: String,
        @b_2("isActive")
        val isActive: Boolean,
        @b_2("price")
        val price: Double,
        @b_2("coinsPrice")
        val coinPrice: Double
    )

    data class TopUpBalance(
        @b_2("price")
        val price: Double,
        @b_2("coinsPrice")
        val coinPrice: Double,
        @b_2("productId")
        val productId: String
    )
}
