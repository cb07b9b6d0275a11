/*
 * Converts second-phone and verification-number models to and from the navigation argument classes
 * that carry them between screens. Going out, the provider is flattened to its string value, and
 * package units and the payment source are flattened to their enum names. Coming back, those
 * strings are matched against the known constants, and an unmatched string gets a fallback instead
 * of an exception. Each to-args function has a reverse function, so a field added to one
 * constructor also needs adding in its counterpart.
 */
package app.navigation.mapper

import app.model3.ProviderType
import app.model3.SecondPhone
import app.model3.PhonePackageEntry
import com.velrato.core.domain.entry.PhonePackageUnitEntry
import com.velrato.core.domain.entry.PhonePaymentSourceEntry
import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.core.navigation.args.PhonePackageArgs
import com.velrato.core.navigation.args.SecondPhoneArgs
import com.velrato.core.navigation.args.VerificationNumberArgs

/**
 * PhonePackageArgs is built positionally, so the order unit, total, remaining, startsAt, expiresAt
 * must match that constructor's parameter order. The unit is stored as its enum name, which
 * toSecondPhone matches by exact name. isRenewAvailable is not carried, so the reverse mapping
 * cannot restore it.
 */
fun SecondPhone.toSecondPhoneArgs() = SecondPhoneArgs(
    id = id,
    phone = phone,
    friendlyPhoneNumber = friendlyPhoneNumber,
    type = type,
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
    provider = provider.value,
    isPending = isPending,
    region = region,
    regionId = regionId,
    isCanceled = isCanceled,
    isBonus = isBonus,
    packages = packages.map { pack ->
        PhonePackageArgs(
            pack.unit.name,
            pack.total,
            pack.remaining,
            pack.startsAt,
            pack.expiresAt
        )
    },
    paymentSource = paymentSource.name,
    inSmsPrice = inSmsPrice
)

/**
 * Copies every field unchanged except the provider, which becomes its string value so the args
 * hold only plain data.
 */
fun VerificationNumber.toVerificationNumberArgs(): VerificationNumberArgs {
    return VerificationNumberArgs(
        uuid = uuid,
        countryCode = countryCode,
        numberType = numberType,
        endUserType = endUserType,
        status = status,
        failureReason = failureReason,
        phoneNumberRef = phoneNumberRef,
        requiredQuantity = requiredQuantity,
        provider = provider.value
    )
}

/**
 * Unknown package-unit or payment-source names fall back to UNKNOWN, so the original name is lost.
 * isRenewAvailable is always set to true here (the args do not carry it), whatever the source phone held.
 */
fun SecondPhoneArgs.toSecondPhone(): SecondPhone {
    return SecondPhone(
        id = id,
        phone = phone,
        friendlyPhoneNumber = friendlyPhoneNumber,
        type = type,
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
        provider = when (provider) {
            // The provider string is compared with each known provider's value in turn, and the
            // first equal one wins. Any other string is kept inside UnknownProvider rather than
            // dropped, so the raw value still reaches the model.
            ProviderType.Twilio.value -> ProviderType.Twilio
            ProviderType.Meldarex.value -> ProviderType.Meldarex
            ProviderType.Melbevex.value -> ProviderType.Melbevex
            ProviderType.DirectConnect.value -> ProviderType.DirectConnect
            else -> ProviderType.UnknownProvider(provider)
        },
        isPending = isPending,
        region = region,
        regionId = regionId,
        isCanceled = isCanceled,
        isBonus = isBonus,
        packages = packages.map { pack ->
            PhonePackageEntry(
                unit = PhonePackageUnitEntry.entries.firstOrNull { it.name == pack.unit }
                    ?: PhonePackageUnitEntry.UNKNOWN,
                total = pack.total,
                remaining = pack.remaining,
                startsAt = pack.startsAt,
                expiresAt = pack.expiresAt
            )
        },
        paymentSource = PhonePaymentSourceEntry.entries.firstOrNull { it.name == paymentSource }
            ?: PhonePaymentSourceEntry.UNKNOWN,
        inSmsPrice = inSmsPrice,
        isRenewAvailable = true
    )
}

/**
 * Reverse of toVerificationNumberArgs. The provider is resolved by the same when-chain used in
 * toSecondPhone and in PlatformArgsMapper, so a new ProviderType needs a branch in each of these
 * chains to map back to itself.
 */
fun VerificationNumberArgs.toVerificationNumber(): VerificationNumber {
    return VerificationNumber(
        uuid = uuid,
        countryCode = countryCode,
        numberType = numberType,
        endUserType = endUserType,
        status = status,
        failureReason = failureReason,
        phoneNumberRef = phoneNumberRef,
        requiredQuantity = requiredQuantity,
        provider = when (provider) {
            // If two providers shared a value string, only the earlier branch could ever match.
            ProviderType.Twilio.value -> ProviderType.Twilio
            ProviderType.Meldarex.value -> ProviderType.Meldarex
            ProviderType.Melbevex.value -> ProviderType.Melbevex
            ProviderType.DirectConnect.value -> ProviderType.DirectConnect
            else -> ProviderType.UnknownProvider(provider)
        }
    )
}
