/*
 * Carries the phone-offer type and its paywall type as one settings pair.
 */
package app.dto


data class AbTestPhoneNumbersConfigDto(
    val phoneOffersType: AbTestPhoneOffersTypeDto,
    val phoneOffersPaywallType: AbTestPhoneOffersPaywallTypeDto
)
