/*
 * Turns mobile-data screen events into calls on the stored NavController's b, each pairing an
 * action id with an argument Bundle built by generated Args classes or by hand. The controller
 * comes from setNavController, and every method does nothing while it is null, so it must be set
 * before events arrive. Reactivation and top-up share openPlanDetails and differ only in the
 * analytics source. Error and country conversions come from the extension functions in
 * MobileDataMainNavigatorImplKt.
 */
package com.velrato.navigation

import android.os.Bundle
import androidx.navigation.NavController
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsFragmentArgs
import com.velrato.feature_buy_mobile_data.plan_details.data.ProfileUpdate
import com.velrato.feature_buy_mobile_data.presentation.QuavaVoFragmentArgs
import com.velrato.feature_buy_mobile_data.reactivate_plan.presentation.IxviNixFragmentArgs
import com.velrato.feature_buy_mobile_data.region_plans.RegionPlansFragmentArgs
import com.velrato.feature_esim_setup.mobile_data.domain.ReactivateEsimUseCase
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainNavigator
import com.velrato.feature_supported_countries.presentation.SupportedCountriesDialogArgs
import com.velrato.rep_plans.domain.BundleCountry
import com.velrato.rep_plans.domain.BundleRegion
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_profile.domain.Profile

class MobileDataMainNavigatorImpl: MobileDataMainNavigator {

    /**
     * Null until setNavController runs, and null again if it is passed null; the safe calls below
     * then skip the whole call.
     */
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setLoading(startWithRegional: Boolean) {
        // The flag is stored under KEY_START_WITH_REGIONAL, so the receiving side must read it
        // with the same key.
        navController?.navigate(R.id.action_loading, Bundle().apply {
            this.putBoolean(KEY_START_WITH_REGIONAL, startWithRegional)
        })

    }

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        navController?.navigate(R.id.action_finish, null)
    }

    /**
     * Tags the source as Reactivate. A non-null subscriptionId turns the plan details into a
     * renewal rather than a top-up.
     */
    override fun showAmount(preselectMb: Int, profileId: Int, subscriptionId: Int?) {

        openPlanDetails(preselectMb, profileId, AnalyticsManager.Source.Reactivate, subscriptionId)

    }

    // Renews the subscription when one is given, otherwise tops up the profile
    fun openPlanDetails(
        preselectMb: Int,
        profileId: Int,
        source: AnalyticsManager.Source,
        subscriptionId: Int?
    ) {
        // With profileId = 3, preselectMb = 500 and subscriptionId = 7 this gives
        // SubscriptionRenew(3, 500, 7); with subscriptionId = null it gives TopUp(3, 500).
        val profileUpdate =
            if (subscriptionId != null) ProfileUpdate.SubscriptionRenew(
                profileId,
                preselectMb,
                subscriptionId
            )
            else ProfileUpdate.TopUp(profileId, preselectMb)
        navController?.navigate(
            R.id.action_plan_details,
            PlanDetailsFragmentArgs(source, profileUpdate = profileUpdate).toBundle()
        )
    }

    /**
     * Each country of the bundle is converted with toSupportedCountry, so a missing cost shows as
     * 0.0, and an empty country list gives an empty array.
     */
    override fun openBundle(esimBundle: EsimBundle, startWithRegional: Boolean) {
        navController?.navigate(R.id.action_show_available_countries, SupportedCountriesDialogArgs(
            countries = esimBundle.countries.map { it.toSupportedCountry() }.toTypedArray(), showPrices = false
        ).toBundle())
    }

    /**
     * Uses the same plan-details action as top-ups, but passes esimBundle instead of a
     * profileUpdate and always reports ColdStart as the source.
     */
    override fun openBuyBundle(esimBundle: EsimBundle) {
        navController?.navigate(R.id.action_plan_details, PlanDetailsFragmentArgs(
            profileSource = AnalyticsManager.Source.ColdStart,
            simBundle = esimBundle
        ).toBundle())
    }

    override fun showReactivateError(
        profile: Profile,
        reactivateEsimError: ReactivateEsimUseCase.ReactivateEsimError
    ) {
        // Maps the use-case error to the reactivation screen's own ReactivateReason, which carries
        // the offer in every case but OfferNotAvailable.
        val reason = reactivateEsimError.toReactivateReason()
        navController?.navigate(R.id.action_reactivate, IxviNixFragmentArgs(
            userProfile = profile,
            reactivateReason = reason
        ).toBundle())
    }

    override fun openRegion(regionBundle: BundleRegion) {
        navController?.navigate(R.id.action_region_plans, RegionPlansFragmentArgs(
            regionName = regionBundle.name,
            regionId = regionBundle.id,
        ).toBundle())

    }

    override fun openCountry(countryBundle: BundleCountry, dataMb: Int) {
        navController?.navigate(R.id.action_country_plans, QuavaVoFragmentArgs(
            countryBundle, dataMb
        ).toBundle())
    }

    /**
     * Follows the same path as showAmount with no subscription, so the result is always a TopUp
     * tagged with the TopUp source.
     */
    override fun updateProgress(preselectMb: Int, profileId: Int) {
        openPlanDetails(preselectMb, profileId, AnalyticsManager.Source.TopUp, null)
    }
    companion object{
        const val KEY_START_WITH_REGIONAL = "startWithRegional"

    }

}
