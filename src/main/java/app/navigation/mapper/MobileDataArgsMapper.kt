/*
 * The mobile data routes' args (MobileDataRoute.PlanDetails / IxviNix) back as the types that the plan screens of
 * feature_buy_mobile_data read: field by field, the source by name; the bundle by EsimBundleArgs.toEsimBundle. The
 * inverse of mappers.toEsimPlan for the profile (ProfileDataArgs.titleCode is the profile's title).
 */
package app.navigation.mapper

import com.velrato.core.navigation.args.BundleDiscountArgs
import com.velrato.core.navigation.args.ProfileArgs
import com.velrato.core.navigation.args.ProfileDataArgs
import com.velrato.core.navigation.args.ProfileUpdateArgs
import com.velrato.core.navigation.args.ProviderTypeArgs
import com.velrato.core.navigation.args.ReactivateReasonArgs
import com.velrato.core.navigation.args.SourceArgs
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_buy_mobile_data.plan_details.data.ProfileUpdate
import com.velrato.feature_buy_mobile_data.reactivate_plan.data.ReactivateReason
import com.velrato.rep_plans.domain.BundlesNetworkService
import com.velrato.rep_profile.domain.BondioProfile
import com.velrato.rep_profile.domain.EsimGoProfile
import com.velrato.rep_profile.domain.MtxProfile
import com.velrato.rep_profile.domain.Profile
import com.velrato.rep_profile.domain.ProfileData
import com.velrato.rep_profile.domain.TopConnectProfile

/**
 * valueOf throws IllegalArgumentException when no Source constant has this name, so the two sets
 * of names must stay in step.
 */
fun SourceArgs.toSource(): AnalyticsManager.Source = AnalyticsManager.Source.valueOf(name)

/**
 * This when has no else branch, so adding a ProfileUpdateArgs case stops compilation here until it
 * is mapped. SubscriptionRenew carries everything TopUp does plus subscriptionId.
 */
fun ProfileUpdateArgs.toProfileUpdate(): ProfileUpdate = when (this) {
    is ProfileUpdateArgs.TopUp -> ProfileUpdate.TopUp(profileId, preselectMb)
    is ProfileUpdateArgs.SubscriptionRenew -> ProfileUpdate.SubscriptionRenew(profileId, preselectMb, subscriptionId)
}

/**
 * Arguments are positional: balance first, then its currency.
 */
fun BundleDiscountArgs.toBundleDiscount() = BundlesNetworkService.BundleDiscount(balance, balanceCurrency)

/**
 * Three of the four cases wrap a bundle converted through toEsimBundle. With no else branch, a new
 * reason must be mapped here.
 */
fun ReactivateReasonArgs.toReactivateReason(): ReactivateReason = when (this) {
    // Matched by equality rather than by type, and no bundle is carried.
    ReactivateReasonArgs.OfferNotAvailable -> ReactivateReason.OfferNotAvailable
    is ReactivateReasonArgs.OfferNotAvailableOnTheSim -> ReactivateReason.OfferNotAvailableOnTheSim(esimBundle.toEsimBundle())
    is ReactivateReasonArgs.OfferPriceChanged -> ReactivateReason.OfferPriceChanged(esimBundle.toEsimBundle())
    is ReactivateReasonArgs.ProviderNotAvailable -> ReactivateReason.ProviderNotAvailable(esimBundle.toEsimBundle())
}

/**
 * Every branch shares data.toRepData() and purchaseSource. Only the TopConnect branch takes a
 * phone number instead of mbTotal and mbUsed.
 */
fun ProfileArgs.toRepProfile(): Profile = when (providerType) {
    // A null phoneNumber becomes an empty string through orEmpty.
    ProviderTypeArgs.TopConnect -> TopConnectProfile(data.toRepData(), phoneNumber.orEmpty(), purchaseSource)
    // Mtx, EsimGo and Bondio build from the same four arguments and differ only in the profile
    // class.
    ProviderTypeArgs.Mtx -> MtxProfile(data.toRepData(), mbTotal, mbUsed, purchaseSource)
    ProviderTypeArgs.EsimGo -> EsimGoProfile(data.toRepData(), mbTotal, mbUsed, purchaseSource)
    ProviderTypeArgs.Bondio -> BondioProfile(data.toRepData(), mbTotal, mbUsed, purchaseSource)
}

/**
 * Each field copies by name, except that titleCode fills title. Coverage items pass only four
 * values: id, country, code and tcPrice.
 */
private fun ProfileDataArgs.toRepData() = ProfileData(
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
    title = titleCode,
    image = image,
    customName = customName,
    active = active,
    expired = expired,
    duration = duration,
    subscriptionUser = subscriptionUser?.let {
        // A null subscriptionUser stays null. Otherwise subscriptionType is converted by fromValue
        // and the other fields pass positionally in this order.
        Profile.SubscriptionUser(
            it.id, Profile.SubscriptionUser.SubscriptionType.fromValue(it.subscriptionType), it.profileId, it.isActive,
            it.expiresDateMs, it.purchaseDateMs, it.period, it.dataAmount, it.price
        )
    },
    isWorldwide = isWorldwide,
    startDate = startDate,
    endDate = endDate,
    purchaseDate = purchaseDate,
    price = price,
    isExpireViewed = isExpireViewed,
    coverage = coverage.map { ProfileData.ProfileCountryShort(it.id, it.country, it.code, it.tcPrice) }
)
