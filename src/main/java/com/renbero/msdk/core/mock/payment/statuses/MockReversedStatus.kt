/*
 * Mock payment status reporting REVERSED with no response content; its optional duration goes
 * straight to the base status.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.utils.Duration

internal class MockReversedStatus(duration: Duration? = null) : MockBaseStatus(duration) {
    override val paymentStatus: PaymentStatus = PaymentStatus.REVERSED
    override val content: String? = null
}
