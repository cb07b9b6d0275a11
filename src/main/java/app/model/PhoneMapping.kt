/*
 * Converts a second-phone pricing response into PhoneNumberDto lists, then turns those DTOs into
 * SecondPhoneNumberEntry lists. The first step picks each phone's pricing options and derives its
 * monthly coin price from them. The second step drops numbers that have no usable phone number and
 * maps number type and address requirements through their server names. Provider strings are
 * matched to the known ProviderType values, and any other string is kept as UnknownProvider.
 */
package app.model

import app.model3.ProviderType
import app.model3.SecondPhoneNumberEntry
import com.velrato.core.domain.entry.AddressRequirements
import com.velrato.core.domain.entry.NumberType
import com.velrato.core_network.data.responses.SecondPhonePricingResponse

/**
 * Phones with no usable options are skipped, so the result can be shorter than phones;
 * includeImpressionId decides whether the response's impressionId is copied onto every DTO.
 */
fun SecondPhonePricingResponse.toPhoneNumberDtos(
    countryIso: String,
    includeImpressionId: Boolean
): ArrayList<PhoneNumberDto> {
    val pricing = toMultipleNumbersPricing()

    val phones = buildList {
        for (phone in this@toPhoneNumberDtos.phones) {
            val providerQuery = phone.provider?.asQueryParam()
            // Per-provider options, when present, replace the general options entirely
            val optionsByProvider = pricing.optionsByProvider
            // When optionsByProvider exists but no entry matches providerQuery with non-empty
            // options, the phone is skipped even if general options exist.
            val options = (if (optionsByProvider != null) {
                optionsByProvider
                    .firstOrNull { it.provider == providerQuery && it.options.isNotEmpty() }
                    ?.options
            } else {
                pricing.options.takeIf { it.isNotEmpty() }
            }) ?: continue

            // Uses the coins price of the one-month option, so options for 1, 3 and 12 months give
            // the 1-month coinsPrice, and options with no months == 1 give 0.0.
            val monthlyPrice = options.firstOrNull { it.months == 1 }?.coinsPrice ?: 0.0

            this += PhoneNumberDto(
                phoneNumber = phone.phoneNumber,
                friendlyPhoneNumber = phone.friendlyPhoneNumber,
                locality = phone.locality,
                numberType = phone.numberType,
                addressRequirements = phone.addressRequirements,
                provider = phone.provider,
                hasVoice = phone.capabilities.voice,
                hasSms = phone.capabilities.sms,
                hasMms = phone.capabilities.mms,
                isKycRequired = phone.isKycRequired,
                countryIso = phone.countryIso ?: countryIso,
                region = phone.region,
                regionId = phone.regionId,
                isPartiallyHidden = phone.isPartiallyHidden,
                monthlyCoinsPrice = monthlyPrice,
                impressionId = impressionId.takeIf { includeImpressionId }
            )
        }
    }

    return ArrayList(phones)
}

/**
 * Drops DTOs whose phoneNumber is null or blank, and falls back to the raw number when
 * friendlyPhoneNumber is missing.
 */
fun List<PhoneNumberDto>.toPhoneNumberEntries(): ArrayList<SecondPhoneNumberEntry> {
    val entries = mapNotNull { dto ->
        val phoneNumber = dto.phoneNumber?.takeIf { it.isNotBlank() } ?: return@mapNotNull null

        SecondPhoneNumberEntry(
            locality = dto.locality,
            phoneNumber = phoneNumber,
            friendlyPhoneNumber = dto.friendlyPhoneNumber ?: phoneNumber,
            price = dto.monthlyCoinsPrice,
            hasSms = dto.hasSms,
            hasCall = dto.hasVoice,
            hasMms = dto.hasMms,
            phoneType = NumberType.fromServerName(dto.numberType?.serverName),
            countryCode = dto.countryIso,
            isKycRequired = dto.isKycRequired,
            addressRequirements = AddressRequirements.fromServerName(dto.addressRequirements?.serverName),
            phoneProvider = dto.provider?.asQueryParam().orEmpty().toProviderType(),
            region = dto.region,
            regionId = dto.regionId,
            isPartiallyHidden = dto.isPartiallyHidden,
            impressionId = dto.impressionId
        )
    }

    return ArrayList(entries)
}

/**
 * Compares the string against the values of the four known providers in turn; any other string is
 * kept inside UnknownProvider instead of being dropped.
 */
private fun String.toProviderType(): ProviderType = when (this) {
    ProviderType.Twilio.value -> ProviderType.Twilio
    ProviderType.Meldarex.value -> ProviderType.Meldarex
    ProviderType.Melbevex.value -> ProviderType.Melbevex
    ProviderType.DirectConnect.value -> ProviderType.DirectConnect
    else -> ProviderType.UnknownProvider(this)
}
