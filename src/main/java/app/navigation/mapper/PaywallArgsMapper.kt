/*
 * The paywall routes' args back as the rep_plans / rep_numbers domain types that the onboarding paywall fragments
 * work with: field by field, the enums by name, the provider by its wire name (as toPhoneProviderJson().asQueryParam()
 * writes it). The args' extra fields (isUnlimitedData, isRenewable, impressionId, pickerService) have no place there.
 */
package app.navigation.mapper

import com.velrato.core.navigation.args.EsimBundleArgs
import com.velrato.core.navigation.args.SecondPhoneNumberArgs
import com.velrato.core_network.data.responses.data.PhoneProviderJson
import com.velrato.rep.numbers.domain.AddressRequirements
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.domain.toPhoneProvider
import com.velrato.rep_plans.domain.EsimBundle

fun EsimBundleArgs.toEsimBundle() = EsimBundle(
    providerType = providerType,
    paymentCode = paymentCode,
    groupId = groupId,
    name = name,
    isoName2 = isoName2,
    isWorldwide = isWorldwide,
    price = price,
    dataAmount = dataAmount,
    duration = duration,
    regionId = regionId,
    image = image,
    countries = ArrayList(countries.map { EsimBundle.BundleCountryShort(it.id, it.country, it.code, it.tcPrice, it.currency) }),
    currency = currency,
    extraCountryCode = extraCountryCode,
)

fun SecondPhoneNumberArgs.toSecondPhoneNumber() = SecondPhoneNumber(
    locality = locality,
    phoneNumber = phoneNumber,
    friendlyPhoneNumber = friendlyPhoneNumber,
    price = price,
    hasSms = hasSms,
    hasCall = hasCall,
    hasMms = hasMms,
    phoneType = NumberType.valueOf(phoneType.name),
    countryCode = countryCode,
    isKycRequired = isKycRequired,
    addressRequirements = AddressRequirements.valueOf(addressRequirements.name),
    phoneProvider = phoneProviderOf(phoneProvider),
    region = region,
    regionId = regionId,
    isPartiallyHidden = isPartiallyHidden,
)

/** A provider's wire name back as the domain provider. */
fun phoneProviderOf(name: String) = when (name) {
    PhoneProviderJson.PROVIDER_TWILIO -> PhoneProviderJson.Twilio
    PhoneProviderJson.PROVIDER_MELDAREX -> PhoneProviderJson.Meldarex
    PhoneProviderJson.PROVIDER_MELBEVEX -> PhoneProviderJson.Melbevex
    PhoneProviderJson.PROVIDER_DIRECT_CONNECT -> PhoneProviderJson.DirectConnect
    else -> PhoneProviderJson.Unknown(name)
}.toPhoneProvider()
