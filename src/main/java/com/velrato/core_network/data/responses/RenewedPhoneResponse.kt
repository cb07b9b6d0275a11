package com.velrato.core_network.data.responses

import vh.b_2

/**
 * expiredAt and isExpired are separate fields, so nothing here keeps them consistent.
 */
data class RenewedPhoneResponse(
    @b_2("id")
    val id: Int,
    @b_2("expiredAt")
    val expiredAt: String,
    @b_2("autorenew")
    val autorenew: Boolean,
    @b_2("isExpired")
    val isExpired: Boolean,
)
