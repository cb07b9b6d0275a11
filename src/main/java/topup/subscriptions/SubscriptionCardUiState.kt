/*
 * Holds display values for one subscription card, where bonus is null when the card has no
 * positive discount.
 */
package topup.subscriptions

data class SubscriptionCardUiState(
    val productId: String = "",
    val price: String = "",
    val coins: String = "",
    val bonus: String? = null,
    val isSelected: Boolean = false,
    val isActive: Boolean = false,
    val isMostPopular: Boolean = false,
)
