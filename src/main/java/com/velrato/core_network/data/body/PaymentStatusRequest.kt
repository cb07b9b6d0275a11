package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import vh.b_2

/**
 * Data class, so two requests with the same paymentId compare equal.
 */
data class PaymentStatusRequest(
    @b_2("paymentId") val paymentId: String
) : Request
