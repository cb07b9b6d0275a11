/*
 * Gson model holding a pair of non-null Double rates, outbound and inbound.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

data class PricingDetailJson(
    @SerializedName("outbound")
    val outbound: Double,
    @SerializedName("inbound")
    val inbound: Double
)
