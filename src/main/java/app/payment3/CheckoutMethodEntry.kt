package app.payment3

import app.model3.Model

/**
 * A payment method available for checkout.
 */
data class CheckoutMethodEntry(
    val code: String,
    val name: String,
    val iconUrl: String?,
    val order: Int,
    val currency: String,
    val price: MoneyEntry?,
    val supportsSubscription: Boolean,
    val supportsFreeTrial: Boolean,
    val requiresPolicyConsent: Boolean,
    val isEmailRequired: Boolean,
) : Model
