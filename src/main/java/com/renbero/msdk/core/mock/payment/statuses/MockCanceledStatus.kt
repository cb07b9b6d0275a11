/*
 * Mock status reporting CANCELED; it has no duration and supplies no response content.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.domain.entities.payment.PaymentStatus

/**
 * "Canceled" result status.
 */
internal class MockCanceledStatus : MockBaseStatus(null) {
    override val content: String?
        get() = null

    override val paymentStatus: PaymentStatus
        get() = PaymentStatus.CANCELED
}
