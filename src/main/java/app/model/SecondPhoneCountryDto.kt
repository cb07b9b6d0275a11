/*
 * Describes a country offered for a second number: dialing prefix, capabilities, KYC and
 * popularity flags, and starting prices.
 */
package app.model

data class SecondPhoneCountryDto(
    val country: String,
    val code: String,
    val prefix: Int,
    val capabilities: List<String>?,
    val isKycRequired: Boolean,
    val isPopular: Boolean,
    val fromPrice: Double,
    val fromCoinsPrice: Double,
    val subscriptionOption: SubscriptionOptionDto?,
    val impressionId: String?
)
