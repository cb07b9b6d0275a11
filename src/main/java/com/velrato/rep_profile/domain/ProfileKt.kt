/*
 * Converts a network ProfileJson into the matching domain Profile subtype. It first builds the
 * shared ProfileData, giving defaults to nullable fields, and then picks a subclass by
 * providerType. Metered providers get their total and used volumes in whole megabytes, while
 * TopConnect gets a phone number instead. A failure while building the subclass is logged and
 * turns into null, so callers must handle a missing profile.
 */
package com.velrato.rep_profile.domain

import android.content.Context
import com.velrato.core_network.data.responses.ProfileJson
import com.velrato.core_network.data.responses.ProfileJson.ProviderType
import com.velrato.core_resources.FlagCountryMapper
import timber.log.Timber

/**
 * Integer division truncates, so 1572864 bytes becomes 1536 KiB and then 1 MB, and anything under
 * 1 MiB gives 0.
 */
private fun bytesToMb(bytes: Long) = bytes / 1024 / 1024

fun ProfileJson.toProfile(context: Context, purchaseSource: PurchaseSource): Profile? {
    // Only the value 1 counts as true for active, expired and isExpireViewed. The display name
    // uses isoName2 if present, then title, then an empty string, together with the coverage
    // count.
    val profileData = ProfileData(
        id = id,
        lpa = lpa,
        lpaDisplay = lpaDisplay,
        icc = icc,
        isoName2 = isoName2 ?: "",
        regionId = regionId,
        bundleId = bundleId,
        code = code,
        customName = customTitle,
        active = active == 1,
        expired = expired == 1,
        coverage = coverage.map { ProfileData.ProfileCountryShort(it.id, it.country, it.isoName2, it.tc ?: 0.0) },
        subscriptionUser = subscriptionUser?.let { subscription ->
            Profile.SubscriptionUser(
                subscription.id,
                Profile.SubscriptionUser.SubscriptionType.fromValue(subscription.subscriptionType),
                subscription.profileId,
                subscription.isActive,
                subscription.expiresDateMs,
                subscription.purchaseDateMs,
                subscription.period,
                subscription.dataAmount,
                subscription.price
            )
        },
        duration = bundleDays,
        balance = balance,
        currency = currency,
        image = image ?: "",
        title = FlagCountryMapper.getRegionName(context, isoName2 ?: title ?: "", coverage.size),
        isWorldwide = isWorldwide,
        startDate = startDate,
        endDate = endDate,
        purchaseDate = purchaseDate,
        price = price ?: 0.0,
        isExpireViewed = isExpireViewed == 1
    )
    // Only the subclass construction is inside this try; an exception while building ProfileData
    // above still propagates to the caller.
    return try {
        when (providerType) {
            ProviderType.Mtx -> MtxProfile(
                profileData,
                bytesToMb(totalVolumeBytes),
                bytesToMb(usedVolumeBytes),
                purchaseSource
            )
            ProviderType.EsimGo -> EsimGoProfile(
                profileData,
                bytesToMb(totalVolumeBytes),
                bytesToMb(usedVolumeBytes),
                purchaseSource
            )
            // TopConnect carries no volume figures, and a missing phone number becomes "-".
            ProviderType.TopConnect ->  TopConnectProfile(
                profileData,
                phoneNumber ?: "-",
                purchaseSource
            )
            ProviderType.Bondio -> BondioProfile(
                profileData,
                bytesToMb(totalVolumeBytes),
                bytesToMb(usedVolumeBytes),
                purchaseSource
            )
        }
    } catch (e: Exception) {
        Timber.d(e)
        null
    }
}
