package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * payUrl is non-nullable, so a response without it cannot be represented.
 */
data class ReplaceCardResponse(
    @b_2("payUrl")
    val payUrl: String,
) : Response
