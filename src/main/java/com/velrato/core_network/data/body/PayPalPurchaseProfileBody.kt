/*
 * Deprecated purchase request body with a payment code and an optional coupon that may be null.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

@Deprecated("Deprecated use the BuyProfileBody")
class PayPalPurchaseProfileBody(
    @SerializedName("paymentCode") val paymentCode: String,
    @SerializedName("coupon") val coupon: String?
)
