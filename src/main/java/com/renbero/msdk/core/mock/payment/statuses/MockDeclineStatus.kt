/*
 * Mock status reporting DECLINE with a fixed response body and no duration.
 * declineWithClarificationAndThreeDSecure uses it as its final step.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.data.source.network.mock.response.cardPaymentStatusDecline
import com.renbero.msdk.core.domain.entities.payment.PaymentStatus

/**
 * "Decline" result status.
 */
internal class MockDeclineStatus : MockBaseStatus(null) {
    override val content: String
        get() = cardPaymentStatusDecline

    override val paymentStatus: PaymentStatus
        get() = PaymentStatus.DECLINE
}
