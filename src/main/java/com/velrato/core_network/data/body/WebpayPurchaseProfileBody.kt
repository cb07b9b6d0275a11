/*
 * Request body for a purchase by payment code, with success and failure redirect URLs.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

/**
 * The failUrl property is written under the JSON key failureUrl, and coupon may be null.
 */
@Deprecated("")
class WebpayPurchaseProfileBody(
    @SerializedName("paymentCode")
    val paymentCode: String,
    @SerializedName("successUrl")
    val successUrl: String,
    @SerializedName("failureUrl")
    val failUrl: String,
    @SerializedName("coupon")
    val coupon: String?
)
