/*
 * Mock payment status reporting PROCESSING, whose content is the canned processing-status response
 * text; its optional duration is passed unchanged to the base class.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.data.source.network.mock.response.cardPaymentStatusProcessing
import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.utils.Duration

internal class MockProcessingStatus(
    duration: Duration? = null
) : MockBaseStatus(duration) {
    override val paymentStatus: PaymentStatus = PaymentStatus.PROCESSING
    override val content: String = cardPaymentStatusProcessing
}
