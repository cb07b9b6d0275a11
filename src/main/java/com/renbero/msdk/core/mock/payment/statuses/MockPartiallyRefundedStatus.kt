/*
 * Mock payment status reporting PARTIALLY_REFUNDED with no response content; its optional duration
 * goes straight to the base status.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.utils.Duration

internal class MockPartiallyRefundedStatus(duration: Duration? = null) : MockBaseStatus(duration) {
    override val paymentStatus: PaymentStatus = PaymentStatus.PARTIALLY_REFUNDED
    override val content: String? = null
}
