package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.utils.Duration

/**
 * "Awaiting customer" result status.
 *
 * @param duration - duration of the status
 */
internal class MockAwaitingCustomerStatus(
    duration: Duration? = null
) : MockBaseStatus(duration) {
    /**
     * Without a payload, only the status and the optional duration describe this step.
     */
    override val content: String?
        get() = null

    override val paymentStatus: PaymentStatus
        get() = PaymentStatus.AWAITING_CUSTOMER
}
