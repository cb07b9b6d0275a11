package app.payment3

import app.model3.Model

/**
 * Outcome of one payment flow — one case per outcome.
 */
sealed interface PaymentResult : Model {

    /** The payment succeeded — its [paymentId]. */
    data class Succeeded(val paymentId: String) : PaymentResult

    /** The payment was declined — [paymentId] when one was created;
     *  [message] the reason, or `null`. */
    data class Declined(val paymentId: String?, val message: String?) : PaymentResult

    /** The user cancelled the payment — [paymentId] when one was created before. */
    data class Cancelled(val paymentId: String?) : PaymentResult

    /** The payment could not be completed — [paymentId] when one was created before, [reason] why. */
    data class Failed(val paymentId: String?, val reason: Failure) : PaymentResult
}
