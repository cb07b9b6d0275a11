/*
 * Top-level pricing reply typed as Response: a quantity, an optional coupon status, number type
 * and account level, and the list of pricing options; numberType stays a raw String here rather
 * than NumberTypeJson.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class MultipleNumbersPricingResponse(
    @SerializedName("coupon") val coupon: CouponStatusResponse?,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("numberType") val numberType: String?,
    @SerializedName("accountLevel") val accountLevel: AccountLevelResponse?,
    @SerializedName("pricingOptions") val pricingOptions: List<MultipleNumbersPricingOptionResponse>
): Response
