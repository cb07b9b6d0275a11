package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.utils.Duration

/**
 * "Awaiting confirmation" result status.
 *
 * @param duration - duration of the status
 */
internal class MockAwaitingConfirmationStatus(
    duration: Duration? = null
) : MockBaseStatus(duration) {
    /**
     * Content is always null, so this step is described only by its status and optional duration.
     */
    override val content: String?
        get() = null

    override val paymentStatus: PaymentStatus
        get() = PaymentStatus.AWAITING_CONFIRMATION
}
