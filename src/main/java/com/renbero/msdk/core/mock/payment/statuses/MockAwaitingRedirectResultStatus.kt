package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.utils.Duration

/**
 * "Awaiting redirect result" result status.
 *
 * @param duration - duration of the status
 */
internal class MockAwaitingRedirectResultStatus(
    duration: Duration? = null
) : MockBaseStatus(duration) {
    /**
     * Content is null here, so only the status and optional duration define the step.
     */
    override val content: String?
        get() = null

    override val paymentStatus: PaymentStatus
        get() = PaymentStatus.AWAITING_REDIRECT_RESULT
}
