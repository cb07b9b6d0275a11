package com.velrato.core_network.data.responses

import vh.b_2

/**
 * discountPercent is an Int, so fractional discounts cannot be represented here.
 */
data class AccountLevelResponse(
    @b_2("type")
    val type: String,
    @b_2("displayName")
    val displayName: String,
    @b_2("discountPercent")
    val discountPercent: Int,
    @b_2("badgeColorHex")
    val badgeColorHex: String,
    @b_2("from")
    val from: Int,
    @b_2("to")
    val to: Int,
    @b_2("activeNumbers")
    val activeNumbers: Int,
    @b_2("numbersAfterPurchase")
    val numbersAfterPurchase: Int
)
