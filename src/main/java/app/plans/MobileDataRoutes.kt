/*
 * Builds navigation routes for the mobile data flow. One route opens plan details as either a
 * subscription renewal or a top-up. The other reports a failed reactivation by turning each error
 * kind into matching reason arguments.
 */
package app.plans

import com.velrato.core.domain.entry.Profile
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.args.ProfileUpdateArgs
import com.velrato.core.navigation.args.ReactivateReasonArgs
import com.velrato.core.navigation.args.SourceArgs
import com.velrato.feature_esim_setup.mobile_data.domain.ReactivateEsimUseCase.ReactivateEsimError
import app.navigation.mapper.BundleRouteMapper
import mappers.toEsimPlan

fun planDetailsRoute(
    preselectMb: Int,
    profileId: Int,
    subscriptionId: Int?,
    source: SourceArgs
): MobileDataRoute.PlanDetails {
    // A subscription id selects renewal, and null falls back to a top-up. For example, profileId
    // 3, preselectMb 500 and subscriptionId 7 give SubscriptionRenew(3, 500, 7).
    val update = subscriptionId?.let { ProfileUpdateArgs.SubscriptionRenew(profileId, preselectMb, it) }
        ?: ProfileUpdateArgs.TopUp(profileId, preselectMb)
    return MobileDataRoute.PlanDetails(profileUpdate = update, profileSource = source)
}

fun ixviNixRoute(
    profile: Profile,
    error: ReactivateEsimError
): MobileDataRoute.IxviNix {
    val profArg = profile.toEsimPlan()
    // The when covers all four error kinds without an else. Three of them carry their offer
    // through BundleRouteMapper, while OfferNotAvailable carries nothing.
    val reasonArg = when (error) {
        is ReactivateEsimError.OfferNotAvailableOnTheSim -> ReactivateReasonArgs.OfferNotAvailableOnTheSim(BundleRouteMapper.map(error.offer))
        is ReactivateEsimError.OfferPriceChanged -> ReactivateReasonArgs.OfferPriceChanged(BundleRouteMapper.map(error.offer))
        is ReactivateEsimError.OfferNotAvailable -> ReactivateReasonArgs.OfferNotAvailable
        is ReactivateEsimError.ProviderNotAvailable -> ReactivateReasonArgs.ProviderNotAvailable(BundleRouteMapper.map(error.offer))
    }
    // Every route built here carries the same fixed source tag.
    return MobileDataRoute.IxviNix(profArg, reasonArg, "mobile_data_reactivate_plan")
}
