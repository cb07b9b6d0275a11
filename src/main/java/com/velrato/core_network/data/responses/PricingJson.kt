package com.velrato.core_network.data.responses

import vh.b_2

/**
 * The sms and calls rates share this single currency; no field is nullable.
 */
data class PricingJson(
    @b_2("sms")
    val sms: PricingDetailJson,
    @b_2("calls")
    val calls: PricingDetailJson,
    @b_2("currency")
    val currency: String
)
