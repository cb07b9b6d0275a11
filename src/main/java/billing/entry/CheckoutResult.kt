/*
 * Models a checkout outcome as cancelled, succeeded, or failed with an optional message.
 */
package billing.entry

import app.model3.Model

public sealed interface CheckoutResult : Model {
    public data object Cancelled : CheckoutResult
    public data object Succeeded : CheckoutResult
    public data class Failed(public val message: String?) : CheckoutResult
}
