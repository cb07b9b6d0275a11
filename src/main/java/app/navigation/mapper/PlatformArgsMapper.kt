/*
 * Converts platform entries and second-phone-number offers to and from their navigation args.
 * Platform mapping copies the name, code and popularity flag in both directions. The number-offer
 * mapping copies every field directly except the provider, which leaves as its string value and is
 * rebuilt by matching that string against the known providers.
 */
package app.navigation.mapper

import app.model3.PlatformEntry
import app.model3.ProviderType
import app.model3.SecondPhoneNumberEntry
import com.velrato.core.navigation.args.PlatformArgs
import com.velrato.core.navigation.args.SecondPhoneNumberArgs

fun PlatformEntry.toPlatformArgs() = PlatformArgs(
    name = name,
    code = code,
    isPopular = isPopular
)

/**
 * phoneProvider is the only field that is transformed; for a Twilio offer, for example, it holds
 * ProviderType.Twilio.value and is turned back into Twilio by toSecondPhoneNumberEntry.
 */
fun SecondPhoneNumberEntry.toSecondPhoneNumberArgs() = SecondPhoneNumberArgs(
    locality = locality,
    phoneNumber = phoneNumber,
    friendlyPhoneNumber = friendlyPhoneNumber,
    price = price,
    hasSms = hasSms,
    hasCall = hasCall,
    hasMms = hasMms,
    phoneType = phoneType,
    countryCode = countryCode,
    isKycRequired = isKycRequired,
    addressRequirements = addressRequirements,
    phoneProvider = phoneProvider.value,
    region = region,
    regionId = regionId,
    isPartiallyHidden = isPartiallyHidden,
    impressionId = impressionId,
    pickerService = pickerService
)

fun PlatformArgs.toPlatformEntry() = PlatformEntry(
    name = name,
    code = code,
    isPopular = isPopular
)

fun SecondPhoneNumberArgs.toSecondPhoneNumberEntry() = SecondPhoneNumberEntry(
    locality = locality,
    phoneNumber = phoneNumber,
    friendlyPhoneNumber = friendlyPhoneNumber,
    price = price,
    hasSms = hasSms,
    hasCall = hasCall,
    hasMms = hasMms,
    phoneType = phoneType,
    countryCode = countryCode,
    isKycRequired = isKycRequired,
    addressRequirements = addressRequirements,
    phoneProvider = when (phoneProvider) {
        // An unmatched string becomes UnknownProvider(phoneProvider), so an offer with a provider
        // not listed here still converts without an exception.
        ProviderType.Twilio.value -> ProviderType.Twilio
        ProviderType.Meldarex.value -> ProviderType.Meldarex
        ProviderType.Melbevex.value -> ProviderType.Melbevex
        ProviderType.DirectConnect.value -> ProviderType.DirectConnect
        else -> ProviderType.UnknownProvider(phoneProvider)
    },
    region = region,
    regionId = regionId,
    isPartiallyHidden = isPartiallyHidden,
    impressionId = impressionId,
    pickerService = pickerService
)
