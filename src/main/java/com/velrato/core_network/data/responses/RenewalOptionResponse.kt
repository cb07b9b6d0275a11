package com.velrato.core_network.data.responses

import vh.b_2

/**
 * Does not implement Response, unlike the list response that holds it.
 */
data class RenewalOptionResponse(
    @b_2("months")
    val months: Int,
    @b_2("available")
    val available: Boolean,
    @b_2("unavailableReason")
    val unavailableReason: String?,
    @b_2("coinsPrice")
    val coinsPrice: Double,
    @b_2("discount")
    val discount: DiscountMetaResponse,
    @b_2("paidUntil")
    val paidUntil: String,
)
