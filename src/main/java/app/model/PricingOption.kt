/*
 * Describes one purchasable term: months, price, coin price, discount and optional subscription.
 */
package app.model

data class PricingOptionDto(
    val months: Int,
    val price: Double,
    val coinsPrice: Double,
    val discount: DiscountMetaDto,
    val subscriptionOption: SubscriptionOptionDto?,
    val includedInboundSms: Int?
)
