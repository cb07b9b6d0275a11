/*
 * Pairs a status string, defaulting to null, with a Payment that must be supplied.
 */
package com.renbero.msdk.core.domain.entities.status

import com.renbero.msdk.core.domain.entities.payment.Payment

class StatusResponse(
    val status: String? = null,
    val payment: Payment,
)
