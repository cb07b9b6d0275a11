package com.velrato.feature_user_checkout.presentation

/**
 * Sealed: a checkout shows exactly one of these summaries, and a when over it must handle all
 * three kinds.
 */
sealed interface CheckoutPlanInfo {
    data class MobileData(
        val imageUrl: String,
        val planName: String,
        val planInfo: String?,
        val priceText: String,
    ) : CheckoutPlanInfo

    data class Numbers(
        val countryIso: String,
        val countryName: String,
        val monthsText: String,
        val phoneNumberText: String,
        val priceText: String,
        val multipleNumbersHtml: String?,
    ) : CheckoutPlanInfo

    data class TopUp(
        val coinsText: String,
        val priceText: String,
    ) : CheckoutPlanInfo
}
