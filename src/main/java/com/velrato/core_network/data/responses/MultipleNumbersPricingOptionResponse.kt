package com.velrato.core_network.data.responses

import vh.b_2

/**
 * Each option has a total and a per-unit price, in money and in coins. subscriptionOption may be
 * null.
 */
data class MultipleNumbersPricingOptionResponse(
    @b_2("months") val months: Int,
    @b_2("quantity") val quantity: Int,
    @b_2("price") val price: Double,
    @b_2("coinsPrice") val coinsPrice: Double,
    @b_2("unitPrice") val unitPrice: Double,
    @b_2("unitCoinsPrice") val unitCoinsPrice: Double,
    @b_2("discount") val discount: DiscountMetaResponse,
    @b_2("subscriptionOption") val subscriptionOption: SubscriptionOptionResponse?
)
