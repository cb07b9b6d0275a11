/*
 * Describes one country offered for a second phone, with its prices, flags, raw capability strings
 * and an optional subscription offer.
 */
package app.dto

data class SecondPhoneCountryDto(
    val countryCode: String,
    val phoneCode: String,
    val countryName: String,
    val rawCapabilities: List<String>,
    val isPopular: Boolean,
    val isKycRequired: Boolean,
    val fromPrice: Double,
    val fromCoinsPrice: Double,
    val subscriptionOption: SubscriptionOptionDto?
) {
    data class SubscriptionOptionDto(
        val showSubscriptionInsteadOfOneTime: Boolean,
        val storeProductId: String,
        val coinsGrant: Double
    )
}
