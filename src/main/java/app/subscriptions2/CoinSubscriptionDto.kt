/*
 * One coin subscription: provider, optional coin amount, price, next billing time and card.
 */
package app.subscriptions2

data class CoinSubscriptionDto(
    val id: Int,
    val provider: String,
    val coinsAmount: Int?,
    val price: Double?,
    val isActive: Boolean,
    val nextBillingAtMs: Long?,
    val card: PaymentCardDto?
)
