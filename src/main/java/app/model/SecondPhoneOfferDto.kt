/*
 * Bundles a number's identity, its usage pricing and its supported platforms.
 */
package app.model

data class SecondPhoneOfferDto(
    val base: PhoneIdentityDto,
    val pricing: PricingDto,
    val supportedPlatforms: List<PlatformDto>
)
