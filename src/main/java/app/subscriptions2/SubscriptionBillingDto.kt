/*
 * Billing details: price in cents, currency and an optional payment card.
 */
package app.subscriptions2

data class SubscriptionBillingDto(
    val id: Int,
    val priceCents: Long?,
    val currency: String,
    val card: PaymentCardDto?
)
