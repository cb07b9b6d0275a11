/*
 * Carries the discount details for a price: whether a discount was applied, the original and final
 * prices, and a percent.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other response classes here, this one does not implement Response. Its nullable
 * fields may be absent from the JSON.
 */
data class DiscountMetaResponse (
    @SerializedName("applied")
    val applied: Boolean,
    @SerializedName("source")
    val source: String?,
    @SerializedName("originalPrice")
    val originalPrice: Double,
    @SerializedName("finalPrice")
    val finalPrice: Double,
    @SerializedName("percent")
    val percent: Double,
    @SerializedName("couponReason")
    val couponReason: String?,
    @SerializedName("couponMaxDiscountReached")
    val couponMaxDiscountReached: Boolean?,
    @SerializedName("monthsPercent")
    val monthsPercent: Double?
)
