package app.payment3

import app.model3.Model

/**
 * Resolution of an in-flight checkout.
 */
sealed interface PaymentOutcome : Model {
    /**
     * Payment was successfully made.
     */
    data class Succeeded(val returnToken: String? = null) : PaymentOutcome

    /** Customer cancelled. */
    data object Cancelled : PaymentOutcome

    /** Payment failed. Message is optional. */
    data class Failed(val message: String?) : PaymentOutcome

    /** Payment was declined. Message is optional. */
    data class Declined(val message: String?) : PaymentOutcome
}
