package com.renbero.msdk.core.domain.interactors.payment.status

/**
 * Delay type of a payment status check
 */
enum class PaymentStatusDelayType {
    /**
     * PaymentRestoreInteractor passes AFTER when it restarts a status check.
     */
    BEFORE, AFTER
}
