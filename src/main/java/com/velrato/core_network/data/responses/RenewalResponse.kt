package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * paidUntil stays an unparsed string, and coinsBalance is a Double, so exact amounts can round.
 */
data class RenewalResponse(
    @b_2("coinsBalance")
    val coinsBalance: Double,
    @b_2("paidUntil")
    val paidUntil: String,
    @b_2("phone")
    val phone: RenewedPhoneResponse
) : Response
