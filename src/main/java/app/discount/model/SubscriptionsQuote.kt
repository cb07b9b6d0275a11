package app.discount.model

import billing.pricing.SecondPhonePricingEntry

/** A quote for the [SecondPhonePurchaseData.subscriptions]. */
data class SubscriptionsQuote(
    val pricing: SecondPhonePricingEntry?,
    val useCoins: Boolean,
    val numbersCount: Int,
)
