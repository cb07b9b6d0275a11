/*
 * Wraps an optional Payment, which defaults to null when none is given.
 */
package com.renbero.msdk.core.domain.entities.clarification

import com.renbero.msdk.core.domain.entities.payment.Payment

data class SendClarificationResponse(
    val payment: Payment? = null,
)
