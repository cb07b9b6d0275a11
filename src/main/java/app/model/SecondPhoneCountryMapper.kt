/*
 * Maps a country DTO to the domain SecondPhoneCountryEntry, filling defaults where capabilities or
 * the subscription are absent.
 */
package app.model

import com.velrato.core.domain.entry.SecondPhoneCountryEntry

fun SecondPhoneCountryDto.toSecondPhoneCountryEntry(): SecondPhoneCountryEntry {
    // The numeric prefix becomes a string, and null capabilities become an empty list without
    // going through Capability.fromList.
    return SecondPhoneCountryEntry(
        code = this.code,
        impressionId = this.impressionId,
        prefix = this.prefix.toString(),
        country = this.country,
        capabilities = this.capabilities?.let { SecondPhoneCountryEntry.Capability.fromList(it) } ?: emptyList(),
        popular = this.isPopular,
        requiresKyc = this.isKycRequired,
        fromPrice = this.fromPrice,
        fromCoinsPrice = this.fromCoinsPrice,
        subscriptionOption = this.subscriptionOption?.let {
            // A null storeProductId is defaulted rather than passed on, and a missing subscription
            // becomes SubscriptionEntry.EMPTY.
            SecondPhoneCountryEntry.SubscriptionEntry(
                showSubscriptionInsteadOfOneTime = it.showSubscriptionInsteadOfOneTime,
                subscriptionId = it.storeProductId ?: "",
                coins = it.coinsGrant
            )
        } ?: SecondPhoneCountryEntry.SubscriptionEntry.EMPTY
    )
}
