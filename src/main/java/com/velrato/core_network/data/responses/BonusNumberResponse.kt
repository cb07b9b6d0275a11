package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * Either trigger may be null, so check each before reading eligible.
 */
data class BonusNumberResponse(
    @b_2("mobileData")
    val mobileData: BonusTriggerResponse?,
    @b_2("topUp")
    val topUp: BonusTriggerResponse?
) : Response
