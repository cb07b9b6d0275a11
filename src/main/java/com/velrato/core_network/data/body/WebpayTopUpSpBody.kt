/*
 * Request body for a top-up of a whole-number amount, with two redirect URLs.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

/**
 * The failUrl property is written under the JSON key failureUrl.
 */
@Deprecated("")
class WebpayTopUpSpBody(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("successUrl")
    val successUrl: String,
    @SerializedName("failureUrl")
    val failUrl: String
)
