/*
 * Mock payment status reporting REFUND_PROCESSING with no response content; its optional duration
 * goes straight to the base status.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.utils.Duration

internal class MockRefundProcessingStatus(duration: Duration? = null) : MockBaseStatus(duration) {
    override val paymentStatus: PaymentStatus = PaymentStatus.REFUND_PROCESSING
    override val content: String? = null
}
