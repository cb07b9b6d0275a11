/*
 * The number settings route back as the arguments the number settings screen (SPSettingsFragment) works with: the
 * number field by field, the type by name, the provider by its wire name (as the paywall's args mapper reads it). The
 * route opens the screen over the stack, so it shows its back button (withBack, as the numbers list's navigator sent).
 */
package app.navigation.mapper

import com.velrato.core.domain.entry.PhonePaymentSourceEntry
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.args.SecondPhoneArgs
import com.velrato.feature_second_phone.settings.presentation.SPSettingsFragmentArgs
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.toPhoneProviderJson
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.core.domain.entry.NumberType as CoreNumberType

fun SecondPhoneRoute.Settings.toSPSettingsFragmentArgs() = SPSettingsFragmentArgs(phone = phone.toRepSecondPhone(), withBack = true)

fun SecondPhoneArgs.toRepSecondPhone() = SecondPhone(
    id = id,
    phone = phone,
    friendlyPhoneNumber = friendlyPhoneNumber,
    type = NumberType.valueOf(type.name),
    countryCode = countryCode,
    sms = isSms,
    voice = isVoice,
    autoRenew = isAutoRenew,
    expiredAt = expiredAt,
    createdAt = createdAt,
    isExpired = isExpired,
    unread = unread,
    price = price,
    name = name,
    isNotificationsEnabled = isNotificationsEnabled,
    coinsPrice = coinsPrice,
    locality = locality,
    provider = phoneProviderOf(provider),
    isPending = isPending,
    region = region,
    regionId = regionId
)

/**
 * The other way, for routes that take a number of the older screens: the type by name, the provider by its wire name.
 * The older number holds no cancel, bonus, packages, payment source or inbound SMS price: not cancelled, no bonus, no
 * packages, an unknown source, no price.
 */
fun SecondPhone.toSecondPhoneArgs() = SecondPhoneArgs(
    id = id,
    phone = phone,
    friendlyPhoneNumber = friendlyPhoneNumber,
    type = CoreNumberType.valueOf(type.name),
    countryCode = countryCode,
    isSms = sms,
    isVoice = voice,
    isAutoRenew = autoRenew,
    expiredAt = expiredAt,
    createdAt = createdAt,
    isExpired = isExpired,
    unread = unread,
    price = price,
    name = name,
    isNotificationsEnabled = isNotificationsEnabled,
    coinsPrice = coinsPrice,
    locality = locality,
    provider = provider.toPhoneProviderJson().asQueryParam(),
    isPending = isPending,
    region = region,
    regionId = regionId,
    isCanceled = false,
    isBonus = false,
    packages = emptyList(),
    paymentSource = PhonePaymentSourceEntry.UNKNOWN.name,
    inSmsPrice = null
)
