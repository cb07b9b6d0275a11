package com.velrato.core_network.data.responses

import vh.b_2

/**
 * discount is required, but subscriptionOption may be null and includedInboundSms defaults to null
 * when omitted.
 */
data class PricingOptionResponse(
    @b_2("months")
    val months: Int,
    @b_2("price")
    val price: Double,
    @b_2("coinsPrice")
    val coinsPrice: Double,
    @b_2("discount")
    val discount: DiscountMetaResponse,
    @b_2("subscriptionOption")
    val subscriptionOption: SubscriptionOptionResponse?,
    @b_2("includedInboundSms")
    val includedInboundSms: Int? = null
)
