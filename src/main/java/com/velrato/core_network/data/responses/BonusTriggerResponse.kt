package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * minAmount is a plain Int with no unit or range check here.
 */
data class BonusTriggerResponse(
    @b_2("eligible")
    val eligible: Boolean,
    @b_2("minAmount")
    val minAmount: Int
) : Response
