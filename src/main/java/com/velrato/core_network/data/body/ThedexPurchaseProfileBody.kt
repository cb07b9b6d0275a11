/*
 * Marked deprecated with an empty message, so every use gets a warning; coupon may be null.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

@Deprecated("")
class ThedexPurchaseProfileBody(
    @SerializedName("paymentCode")
    val paymentCode: String,
    @SerializedName("coupon")
    val coupon: String?
)
