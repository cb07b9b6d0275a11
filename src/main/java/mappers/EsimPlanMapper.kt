/*
 * A profile as the plan screens take it in their routes (ZalviMexRoute.PlanSettings): the provider becomes
 * ProviderTypeArgs, the data usage and phone number come from the provider's profile class, and ProfileData is
 * copied field by field (the daily usage is not carried).
 */
@file:JvmName("EsimPlanMapper")

package mappers

import com.velrato.core.domain.entry.BondioProfile
import com.velrato.core.domain.entry.EsimGoProfile
import com.velrato.core.domain.entry.MtxProfile
import com.velrato.core.domain.entry.Profile
import com.velrato.core.domain.entry.ProfileData
import com.velrato.core.domain.entry.TopConnectProfile
import com.velrato.core.navigation.args.ProfileArgs
import com.velrato.core.navigation.args.ProfileCountryShortArgs
import com.velrato.core.navigation.args.ProfileDataArgs
import com.velrato.core.navigation.args.ProviderTypeArgs
import com.velrato.core.navigation.args.SubscriptionUserArgs

/**
 * The when has no else branch, so it compiles only while these four cover every Profile subtype,
 * and a new provider needs its own branch. The arguments are positional. A TopConnectProfile
 * passes its phoneNumber with 0L for both data figures. The others pass a null phone with their
 * own totals, so an MtxProfile with mbTotal 1024 and mbUsed 300 yields ProfileArgs(Mtx, null,
 * 1024, 300, ...).
 */
fun Profile.toEsimPlan(): ProfileArgs = when (this) {
    is TopConnectProfile -> ProfileArgs(ProviderTypeArgs.TopConnect, phoneNumber, 0L, 0L, purchaseSource, data.toArgs())
    is MtxProfile -> ProfileArgs(ProviderTypeArgs.Mtx, null, mbTotal, mbUsed, purchaseSource, data.toArgs())
    is EsimGoProfile -> ProfileArgs(ProviderTypeArgs.EsimGo, null, mbTotal, mbUsed, purchaseSource, data.toArgs())
    is BondioProfile -> ProfileArgs(ProviderTypeArgs.Bondio, null, mbTotal, mbUsed, purchaseSource, data.toArgs())
}

/**
 * Named arguments tie each field to its namesake. Coverage is rebuilt into a new ArrayList of
 * short entries that keep only id, country, code and tcPrice. An empty coverage list gives an
 * empty ArrayList.
 */
private fun ProfileData.toArgs() = ProfileDataArgs(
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
        // A null subscriptionUser stays null through ?.let. Otherwise its subscriptionType is
        // reduced to its value, and the positional order must match SubscriptionUserArgs'
        // parameters.
        SubscriptionUserArgs(
            it.id, it.subscriptionType.value, it.profileId, it.isActive, it.expiresDateMs,
            it.purchaseDateMs, it.period, it.dataAmount, it.price
        )
    },
    isWorldwide = isWorldwide,
    startDate = startDate,
    endDate = endDate,
    purchaseDate = purchaseDate,
    price = price,
    isExpireViewed = isExpireViewed,
    coverage = ArrayList(coverage.map { ProfileCountryShortArgs(it.id, it.country, it.code, it.tcPrice) }),
    isUnlimitedData = isUnlimitedData
)
