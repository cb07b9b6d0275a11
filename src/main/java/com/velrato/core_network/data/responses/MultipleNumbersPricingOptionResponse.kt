/*
 * Holds one pricing option read by Gson: months and quantity, total and per-unit prices in both
 * money and coins, a discount declared non-null and a subscription option that may be null.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

data class MultipleNumbersPricingOptionResponse(
    @SerializedName("months") val months: Int,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("price") val price: Double,
    @SerializedName("coinsPrice") val coinsPrice: Double,
    @SerializedName("unitPrice") val unitPrice: Double,
    @SerializedName("unitCoinsPrice") val unitCoinsPrice: Double,
    @SerializedName("discount") val discount: DiscountMetaResponse,
    @SerializedName("subscriptionOption") val subscriptionOption: SubscriptionOptionResponse?
)
