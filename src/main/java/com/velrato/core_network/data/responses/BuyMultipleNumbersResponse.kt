package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * A single String orderId comes back, not one per number bought.
 */
data class BuyMultipleNumbersResponse(
    @b_2("orderId") val orderId: String,
) : Response
