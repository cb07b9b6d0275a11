package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import vh.b_2

/**
 * Only coupon is nullable; months, price, paid-until and source are always set.
 */
data class RenewalRequest(
    @b_2("months")
    val months: Int,
    @b_2("coupon")
    val coupon: String?,
    @b_2("expectedCoinsPrice")
    val expectedCoinsPrice: Double,
    @b_2("currentPaidUntil")
    val currentPaidUntil: String,
    @b_2("source")
    val source: String
) : Request
