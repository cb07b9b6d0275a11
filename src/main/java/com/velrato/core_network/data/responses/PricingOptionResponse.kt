/*
 * Gson model of one pricing option: a month count, a price, a coins price, discount metadata and
 * an optional subscription option.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

/**
 * Only includedInboundSms has a default, so Kotlin callers may omit it.
 */
data class PricingOptionResponse(
    @SerializedName("months")
    val months: Int,
    @SerializedName("price")
    val price: Double,
    @SerializedName("coinsPrice")
    val coinsPrice: Double,
    @SerializedName("discount")
    val discount: DiscountMetaResponse,
    @SerializedName("subscriptionOption")
    val subscriptionOption: SubscriptionOptionResponse?,
    @SerializedName("includedInboundSms")
    val includedInboundSms: Int? = null
)
