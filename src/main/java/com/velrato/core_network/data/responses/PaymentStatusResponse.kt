package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * paid is non-nullable, so the status value is always present.
 */
data class PaymentStatusResponse(
    @b_2("paid") val paid: Boolean
) : Response
