/*
 * Records one owned Play subscription: its product, purchase time in milliseconds, and auto-renew
 * flag.
 */
package app.model3

data class OwnedPlaySubscriptionEntry(
    val productId: String,
    val purchaseTimeMs: Long,
    val isAutoRenewing: Boolean
) : Model
