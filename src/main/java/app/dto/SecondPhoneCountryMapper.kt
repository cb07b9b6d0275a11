/*
 * Maps a country DTO to its domain entry, turning raw capability strings into capabilities through
 * Capability.map and copying the other fields unchanged.
 */
package app.dto

import com.velrato.core.domain.entry.SecondPhoneCountryEntry

fun SecondPhoneCountryDto.toSecondPhoneCountryEntry(): SecondPhoneCountryEntry {
    val capabilities = SecondPhoneCountryEntry.Capability.map(rawCapabilities)
    // A null subscription option falls back to SubscriptionOption.DEFAULT, so the entry always
    // receives a non-null option.
    val subscription = subscriptionOption?.let {
        SecondPhoneCountryEntry.SubscriptionOption(
            showSubscriptionInsteadOfOneTime = it.showSubscriptionInsteadOfOneTime,
            storeProductId = it.storeProductId,
            coinsGrant = it.coinsGrant
        )
    } ?: SecondPhoneCountryEntry.SubscriptionOption.DEFAULT
    return SecondPhoneCountryEntry(
        countryCode = countryCode,
        phoneCode = phoneCode,
        countryName = countryName,
        capabilities = capabilities,
        isPopular = isPopular,
        isKycRequired = isKycRequired,
        fromPrice = fromPrice,
        fromCoinsPrice = fromCoinsPrice,
        subscriptionOption = subscription
    )
}
