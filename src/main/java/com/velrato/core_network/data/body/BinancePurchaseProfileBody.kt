/*
 * Deprecated purchase request body with a payment code, redirect URLs and an optional coupon;
 * failUrl is serialized as failureUrl.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

@Deprecated("Deprecated use the BuyProfileBody")
class BinancePurchaseProfileBody(
    @SerializedName("paymentCode") val paymentCode: String,
    @SerializedName("successUrl") val successUrl: String,
    @SerializedName("failureUrl") val failUrl: String,
    @SerializedName("coupon") val coupon: String?
)
