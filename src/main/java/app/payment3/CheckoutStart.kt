package app.payment3

import app.model3.Model

/**
 * Result of starting a checkout.
 */
sealed interface CheckoutStart : Model {
    /**
     * A start yields exactly one case: a Checkout to present, or a failure.
     */
    data class Started(val checkout: Checkout) : CheckoutStart
    data class Failed(val failure: Failure) : CheckoutStart
}
