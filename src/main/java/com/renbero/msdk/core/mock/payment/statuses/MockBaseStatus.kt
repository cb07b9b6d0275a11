package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.utils.Duration

/**
 * A null duration means the status has no timing. Subclasses without a duration parameter always
 * pass null.
 */
abstract class MockBaseStatus(
    val duration: Duration?
) {
    /**
     * Payment details if needed, or null.
     */
    internal abstract val content: String?

    /**
     * Payment status of the mock, or null.
     */
    internal abstract val paymentStatus: PaymentStatus?
}
