package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.utils.Duration

/**
 * "Awaiting capture" result status.
 *
 * @param duration - duration of the status
 */
internal class MockAwaitingCaptureStatus(
    duration: Duration? = null
) : MockBaseStatus(duration) {
    /**
     * There is no canned payload, so only the status and the optional duration describe this step.
     */
    override val content: String?
        get() = null

    override val paymentStatus: PaymentStatus
        get() = PaymentStatus.AWAITING_CAPTURE
}
