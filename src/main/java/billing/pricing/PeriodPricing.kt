package billing.pricing

import app.model3.Model

/**
 * The price of a number for a period of months (in money and coins), its discount and the subscription offered instead
 * of the one-time purchase, if any.
 */
data class PeriodPricing(
    val months: Int,
    val price: Double,
    val coinsPrice: Double,
    val discount: DiscountInfo,
    val subscriptionOption: SubscriptionOptionEntry?,
) : Model
