package app.dto

import com.velrato.core.data.datasource.dto.AbTestPhoneOffersPaywallTypeDto
import com.velrato.core.data.datasource.dto.AbTestPhoneOffersTypeDto

/**
 * Phone offer and phone offer paywall variants for one test variation.
 */
data class AbTestPhoneNumbersConfigDto(
    val phoneOffersType: AbTestPhoneOffersTypeDto,
    val phoneOffersPaywallType: AbTestPhoneOffersPaywallTypeDto
)
