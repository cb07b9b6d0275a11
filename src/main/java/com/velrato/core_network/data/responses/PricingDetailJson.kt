package com.velrato.core_network.data.responses

import vh.b_2

/**
 * Both rates are non-null; their currency is carried on the enclosing PricingJson.
 */
data class PricingDetailJson(
    @b_2("outbound")
    val outbound: Double,
    @b_2("inbound")
    val inbound: Double
)
