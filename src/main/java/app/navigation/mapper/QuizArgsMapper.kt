/*
 * The rep_numbers / rep_plans domain types (the quiz's number and bundle, the numbers screens' number and
 * platform) as the routes take them: field by field, only the fields the Args hold; the enums by name, the
 * provider by its wire name.
 */
package app.navigation.mapper

import com.velrato.core.domain.entry.AddressRequirements
import com.velrato.core.domain.entry.NumberType
import com.velrato.core.navigation.args.BundleCountryShortArgs
import com.velrato.core.navigation.args.EsimBundleArgs
import com.velrato.core.navigation.args.PlatformArgs
import com.velrato.core.navigation.args.SecondPhoneNumberArgs
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.domain.toPhoneProviderJson
import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep_plans.domain.EsimBundle

fun SecondPhoneNumber.toSecondPhoneNumberArgs() = SecondPhoneNumberArgs(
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
    phoneProvider = phoneProvider.toPhoneProviderJson().asQueryParam(),
    region = region,
    regionId = regionId,
    isPartiallyHidden = isPartiallyHidden,
    impressionId = null,
    pickerService = null
)

fun EsimBundle.toEsimBundleArgs() = EsimBundleArgs(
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
    countries = countries.map { BundleCountryShortArgs(it.id, it.country, it.code, it.totalCost, it.currency) },
    currency = currency,
    extraCountryCode = extraCountryCode,
)

fun Platform.toPlatformArgs() = PlatformArgs(name = name, code = code, isPopular = isPopular)
