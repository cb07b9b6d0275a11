package com.renbero.msdk.core.mock.payment.statuses

import com.renbero.msdk.core.utils.Duration

/**
 * Error status that carries an [exception] instead of a payment status.
 *
 */
open class MockErrorStatus(
    duration: Duration? = null,
    val exception: Exception
) : MockBaseStatus(duration) {
    override val content: String?
        get() = null

    /**
     * The Nothing? type makes this always null, so callers must read exception rather than a
     * status.
     */
    override val paymentStatus: Nothing?
        get() = null
}
