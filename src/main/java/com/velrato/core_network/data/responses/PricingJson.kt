/*
 * Gson model grouping PricingDetailJson rates for sms and calls with a currency string.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

data class PricingJson(
    @SerializedName("sms")
    val sms: PricingDetailJson,
    @SerializedName("calls")
    val calls: PricingDetailJson,
    @SerializedName("currency")
    val currency: String
)
