package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * Each months count carries both a price and a coinsPrice.
 */
data class RenewPriceResponse(
    @b_2("months")
    val months: Int,
    @b_2("price")
    val price: Double,
    @b_2("coinsPrice")
    val coinsPrice: Double
) : Response
