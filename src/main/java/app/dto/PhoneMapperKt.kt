/*
 * Converts second-phone records between server JSON, SecondPhoneDto, the stored SecondPhoneEntity
 * and the SecondPhone domain model, and every conversion goes through the DTO. The DTO keeps
 * number type, provider, payment source and package units as plain strings, so the DTO and the
 * entity copy them unchanged. Only toModel parses them into typed values, and only
 * toPhoneNumberFromModel writes them back. The literals "inbound_sms", "balance" and
 * "store_subscription" appear in both directions and must be changed together. Round trips lose
 * data: unrecognised units and payment sources come back as null, and toModel drops packages that
 * lack either date.
 */
package app.dto

import app.model3.PhonePackageEntry
import app.model3.ProviderType
import app.model3.SecondPhone
import app.profile.SecondPhoneEntity
import com.velrato.core.data.local.database.SecondPhonePackageEntity
import com.velrato.core.domain.entry.NumberType
import com.velrato.core.domain.entry.PhonePackageUnitEntry
import com.velrato.core.domain.entry.PhonePaymentSourceEntry
import com.velrato.core_network.data.responses.UserPhoneJson

/**
 * Every "+" in the phone is removed, so "+15550100" becomes "15550100". Status 3 sets only
 * isPending and status 5 only isCanceled, and any other status leaves both false. A null isBonus
 * becomes false, but a null isRenewAvailable becomes true. inSmsPrice is parsed from text, so
 * "0.05" gives 0.05 and a non-numeric value such as "n/a" gives null.
 */
fun UserPhoneJson.toPhoneNumberFromJson() = SecondPhoneDto(
    id = this.id,
    phone = this.phone.replace("+", ""),
    friendlyPhoneNumber = this.friendlyPhoneNumber,
    numberType = this.numberType.serverName,
    countryCode = this.countryCode,
    sms = this.sms,
    voice = this.voice,
    autoRenew = this.autorenew,
    expiredAt = this.expiredAt,
    createdAt = this.createdAt,
    isExpired = this.isExpired,
    unread = this.unread,
    price = this.price,
    name = this.customTitle,
    isNotificationsEnabled = this.isNotificationsEnabled,
    coinsPrice = this.coinsPrice,
    locality = this.locality,
    provider = this.provider.asQueryParam(),
    isPending = this.status == 3,
    region = this.region,
    regionId = this.regionId,
    isCanceled = this.status == 5,
    isBonus = this.isBonus ?: false,
    packages = this.packages.orEmpty().map {
        // A null package list becomes an empty list. Dates are copied as received, and toModel
        // later drops any package that is missing one.
        PhonePackageDto(
            unit = it.unit,
            total = it.total,
            remaining = it.remaining,
            startsAt = it.startsAt,
            expiresAt = it.expiresAt,
        )
    },
    paymentSource = this.paymentSource,
    inSmsPrice = this.inSmsPrice.toDoubleOrNull(),
    isRenewAvailable = this.isRenewAvailable ?: true,
)

/**
 * Turns the DTO's string fields back into typed values. Unrecognised provider, payment-source or
 * package-unit strings become unknown values instead of failing; a package missing a date is dropped.
 */
fun SecondPhoneDto.toModel() = SecondPhone(
    id = this.id,
    phone = this.phone,
    friendlyPhoneNumber = this.friendlyPhoneNumber,
    type = NumberType.fromServerName(this.numberType),
    countryCode = this.countryCode,
    sms = this.sms,
    voice = this.voice,
    autoRenew = this.autoRenew,
    expiredAt = this.expiredAt,
    createdAt = this.createdAt,
    isExpired = this.isExpired,
    unread = this.unread,
    price = this.price,
    name = this.name,
    isNotificationsEnabled = this.isNotificationsEnabled,
    coinsPrice = this.coinsPrice,
    locality = this.locality,
    provider = when (this.provider) {
        // Matching is exact string equality against each provider's value, so a value that differs
        // only in case falls through to UnknownProvider with the raw string kept.
        ProviderType.Twilio.value -> ProviderType.Twilio
        ProviderType.Meldarex.value -> ProviderType.Meldarex
        ProviderType.Melbevex.value -> ProviderType.Melbevex
        ProviderType.DirectConnect.value -> ProviderType.DirectConnect
        else -> ProviderType.UnknownProvider(this.provider)
    },
    isPending = this.isPending,
    region = this.region,
    regionId = this.regionId,
    isCanceled = this.isCanceled,
    isBonus = this.isBonus,
    packages = this.packages.mapNotNull {
        // A missing date returns null from this lambda only, so that one package is skipped and
        // the rest are kept. For example, a package with startsAt set but expiresAt null is
        // dropped. Any unit other than exactly "inbound_sms", including null, becomes UNKNOWN.
        PhonePackageEntry(
            unit = if (it.unit == "inbound_sms") PhonePackageUnitEntry.INBOUND_SMS else PhonePackageUnitEntry.UNKNOWN,
            total = it.total,
            remaining = it.remaining,
            startsAt = it.startsAt ?: return@mapNotNull null,
            expiresAt = it.expiresAt ?: return@mapNotNull null,
        )
    },
    paymentSource = when {
        // A null paymentSource also falls through to UNKNOWN.
        this.paymentSource == "balance" -> PhonePaymentSourceEntry.BALANCE
        this.paymentSource == "store_subscription" -> PhonePaymentSourceEntry.STORE_SUBSCRIPTION
        else -> PhonePaymentSourceEntry.UNKNOWN
    },
    inSmsPrice = this.inSmsPrice,
    isRenewAvailable = this.isRenewAvailable,
)

/**
 * A null numberType is stored as an empty type string, so reading it back through
 * toPhoneNumberFromEntity yields that empty string rather than null.
 */
fun SecondPhoneDto.toEntity() = SecondPhoneEntity(
    id = this.id,
    phone = this.phone,
    type = this.numberType.orEmpty(),
    countryCode = this.countryCode,
    sms = this.sms,
    voice = this.voice,
    autoRenew = this.autoRenew,
    expiredAt = this.expiredAt,
    createdAt = this.createdAt,
    isExpired = this.isExpired,
    unread = this.unread,
    price = this.price,
    name = this.name,
    isNotificationsEnabled = this.isNotificationsEnabled,
    coinsPrice = this.coinsPrice,
    locality = this.locality,
    provider = this.provider,
    isPending = this.isPending,
    friendlyPhoneNumber = this.friendlyPhoneNumber,
    region = this.region,
    regionId = this.regionId,
    isCanceled = this.isCanceled,
    isBonus = this.isBonus,
    packages = this.packages.map {
        // An empty package list is stored as null, and toPhoneNumberFromEntity turns null back
        // into an empty list, so both read back as empty.
        SecondPhonePackageEntity(
            unit = it.unit,
            total = it.total,
            remaining = it.remaining,
            startsAt = it.startsAt,
            expiresAt = it.expiresAt,
        )
    }.takeIf { it.isNotEmpty() },
    paymentSource = this.paymentSource,
    inSmsPrice = this.inSmsPrice,
    isRenewAvailable = this.isRenewAvailable,
)

/**
 * Copies each entity field straight into the DTO with no parsing, with the entity's type becoming
 * numberType.
 */
fun SecondPhoneEntity.toPhoneNumberFromEntity() = SecondPhoneDto(
    id = this.id,
    phone = this.phone,
    friendlyPhoneNumber = this.friendlyPhoneNumber,
    numberType = this.type,
    countryCode = this.countryCode,
    sms = this.sms,
    voice = this.voice,
    autoRenew = this.autoRenew,
    expiredAt = this.expiredAt,
    createdAt = this.createdAt,
    isExpired = this.isExpired,
    unread = this.unread,
    price = this.price,
    name = this.name,
    isNotificationsEnabled = this.isNotificationsEnabled,
    coinsPrice = this.coinsPrice,
    locality = this.locality,
    provider = this.provider,
    isPending = this.isPending,
    region = this.region,
    regionId = this.regionId,
    isCanceled = this.isCanceled,
    isBonus = this.isBonus,
    packages = this.packages.orEmpty().map {
        PhonePackageDto(
            unit = it.unit,
            total = it.total,
            remaining = it.remaining,
            startsAt = it.startsAt,
            expiresAt = it.expiresAt,
        )
    },
    paymentSource = this.paymentSource,
    inSmsPrice = this.inSmsPrice,
    isRenewAvailable = this.isRenewAvailable,
)

/**
 * Writes typed values back as the strings toModel parses: type through serverName and provider
 * through its value.
 */
fun SecondPhone.toPhoneNumberFromModel() = SecondPhoneDto(
    id = this.id,
    phone = this.phone,
    friendlyPhoneNumber = this.friendlyPhoneNumber,
    numberType = this.type.serverName,
    countryCode = this.countryCode,
    sms = this.sms,
    voice = this.voice,
    autoRenew = this.autoRenew,
    expiredAt = this.expiredAt,
    createdAt = this.createdAt,
    isExpired = this.isExpired,
    unread = this.unread,
    price = this.price,
    name = this.name,
    isNotificationsEnabled = this.isNotificationsEnabled,
    coinsPrice = this.coinsPrice,
    locality = this.locality,
    provider = this.provider.value,
    isPending = this.isPending,
    region = this.region,
    regionId = this.regionId,
    isCanceled = this.isCanceled,
    isBonus = this.isBonus,
    packages = this.packages.map {
        // Both when expressions here have no else branch, so adding a unit or payment-source
        // constant stops compilation until that constant is given a string.
        PhonePackageDto(
            unit = when (it.unit) {
                // Only INBOUND_SMS has a wire name; UNKNOWN is written as a null unit.
                PhonePackageUnitEntry.INBOUND_SMS -> "inbound_sms"
                PhonePackageUnitEntry.UNKNOWN -> null
            },
            total = it.total,
            remaining = it.remaining,
            startsAt = it.startsAt,
            expiresAt = it.expiresAt,
        )
    },
    paymentSource = when (paymentSource) {
        // These strings must match toModel's checks, so BALANCE is written as "balance" and parses
        // back to BALANCE, while UNKNOWN is written as null and comes back as UNKNOWN.
        PhonePaymentSourceEntry.BALANCE -> "balance"
        PhonePaymentSourceEntry.STORE_SUBSCRIPTION -> "store_subscription"
        PhonePaymentSourceEntry.UNKNOWN -> null
    },
    inSmsPrice = this.inSmsPrice,
    isRenewAvailable = this.isRenewAvailable,
)
