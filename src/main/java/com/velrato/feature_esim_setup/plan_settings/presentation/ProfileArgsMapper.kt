/*
 * Rebuilds a profile from the plan screens' route argument (ZalviMexRoute.PlanSettings.esimPlan): the inverse of
 * mappers.toEsimPlan. The route carries no daily usage, so it is null until the observed profile list rebinds the
 * profile (PlanSettingsViewModel matches it by icc).
 */
package com.velrato.feature_esim_setup.plan_settings.presentation

import com.velrato.core.domain.entry.BondioProfile
import com.velrato.core.domain.entry.EsimGoProfile
import com.velrato.core.domain.entry.MtxProfile
import com.velrato.core.domain.entry.Profile
import com.velrato.core.domain.entry.ProfileData
import com.velrato.core.domain.entry.TopConnectProfile
import com.velrato.core.navigation.args.ProfileArgs
import com.velrato.core.navigation.args.ProfileDataArgs
import com.velrato.core.navigation.args.ProviderTypeArgs

/**
 * The provider type picks the concrete profile. TopConnect gets the phone number, with null
 * becoming an empty string. The other three get mbTotal and mbUsed instead. Every branch keeps
 * purchaseSource.
 */
internal fun ProfileArgs.toProfile(): Profile = when (providerType) {
    ProviderTypeArgs.TopConnect -> TopConnectProfile(data.toData(), phoneNumber.orEmpty(), purchaseSource)
    ProviderTypeArgs.Mtx -> MtxProfile(data.toData(), mbTotal, mbUsed, purchaseSource)
    ProviderTypeArgs.EsimGo -> EsimGoProfile(data.toData(), mbTotal, mbUsed, purchaseSource)
    ProviderTypeArgs.Bondio -> BondioProfile(data.toData(), mbTotal, mbUsed, purchaseSource)
}

/**
 * The shared fields are copied one to one. The subscription user and coverage are rebuilt as
 * domain objects, and coverage is placed in a new ArrayList.
 */
private fun ProfileDataArgs.toData() = ProfileData(
    id = id,
    isoName2 = isoName2,
    regionId = regionId,
    bundleId = bundleId,
    icc = icc,
    lpa = lpa,
    lpaDisplay = lpaDisplay,
    code = code,
    balance = balance,
    currency = currency,
    titleCode = titleCode,
    image = image,
    customName = customName,
    active = active,
    expired = expired,
    duration = duration,
    subscriptionUser = subscriptionUser?.let {
        // Only subscriptionType needs converting: it arrives as a string and is parsed with
        // fromString, while the other subscription fields are passed through in order.
        Profile.SubscriptionUser(
            it.id, Profile.SubscriptionUser.SubscriptionType.fromString(it.subscriptionType), it.profileId, it.isActive,
            it.expiresDateMs, it.purchaseDateMs, it.period, it.dataAmount, it.price
        )
    },
    isWorldwide = isWorldwide,
    startDate = startDate,
    endDate = endDate,
    purchaseDate = purchaseDate,
    price = price,
    isExpireViewed = isExpireViewed,
    coverage = ArrayList(coverage.map { ProfileData.ProfileCountryShort(it.id, it.country, it.code, it.tcPrice) }),
    isUnlimitedData = isUnlimitedData,
    dailyUsage = null
)
