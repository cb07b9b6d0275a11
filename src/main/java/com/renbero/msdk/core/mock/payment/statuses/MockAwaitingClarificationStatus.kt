/*
 * Mock status for AWAITING_CLARIFICATION with a fixed response body and no duration. It is the
 * second step of both prepared plans in MockPaymentStatusesConfig.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.data.source.network.mock.response.cardPaymentStatusAwaitingClarification
import com.renbero.msdk.core.domain.entities.payment.PaymentStatus

/**
 * "Awaiting clarification" result status.
 */
internal class MockAwaitingClarificationStatus : MockBaseStatus(null) {
    override val content: String
        get() = cardPaymentStatusAwaitingClarification

    override val paymentStatus: PaymentStatus
        get() = PaymentStatus.AWAITING_CLARIFICATION
}
