/*
 * Mock status reporting AWAITING_3DS_RESULT with no duration. Its response content is picked by
 * the cascading flag.
 */
package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.data.source.network.mock.response.cardPaymentStatusAwaiting3dsResult
import com.renbero.msdk.core.data.source.network.mock.response.cardPaymentStatusAwaiting3dsResultCascading
import com.renbero.msdk.core.domain.entities.payment.PaymentStatus

/**
 * "Awaiting 3DS result" result status.
 *
 */
internal class MockAwaiting3dsResultStatus(
    val cascading: Boolean = false
) : MockBaseStatus(null) {
    /**
     * Picked again on each read. A true cascading value selects the cascading response; the
     * default false selects the plain one.
     */
    override val content: String
        get() = when (cascading) {
            true -> cardPaymentStatusAwaiting3dsResultCascading
            else -> cardPaymentStatusAwaiting3dsResult
        }

    override val paymentStatus: PaymentStatus
        get() = PaymentStatus.AWAITING_3DS_RESULT
}
