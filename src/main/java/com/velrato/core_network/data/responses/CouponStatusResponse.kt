/*
 * Gson model of a coupon check result: the code sent, whether it is valid, an optional error and
 * optional discount details.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

data class CouponStatusResponse(
    @SerializedName("code") val code: String,
    @SerializedName("valid") val valid: Boolean,
    @SerializedName("error") val error: String?,
    @SerializedName("discountType") val discountType: String?,
    @SerializedName("discountAbsolute") val discountAbsolute: Double?,
    @SerializedName("maxDiscountAmount") val maxDiscountAmount: Double?,
    @SerializedName("percent") val percent: Double?,
)
