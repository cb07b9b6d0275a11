/*
 * Mock payment status reporting SUCCESS with the canned success response text; it takes no
 * duration and passes null to the base class.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.data.source.network.mock.response.cardPaymentStatusSuccess
import com.renbero.msdk.core.domain.entities.payment.PaymentStatus

internal class MockSuccessStatus : MockBaseStatus(null) {
    override val paymentStatus: PaymentStatus = PaymentStatus.SUCCESS
    override val content: String = cardPaymentStatusSuccess
}
