/*
 * Deprecated top-up request body with an amount and redirect URLs; failUrl goes out as failureUrl.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

@Deprecated("Deprecated use the BuyProfileBody")
class BinanceTopUpSpBody(
    @SerializedName("amount") val amount: Int,
    @SerializedName("successUrl") val successUrl: String,
    @SerializedName("failureUrl") val failUrl: String
)
