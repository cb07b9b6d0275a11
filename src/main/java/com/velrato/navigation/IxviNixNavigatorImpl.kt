/*
 * Moves the reactivate plan screen to country, regional or worldwide plan choices, to the
 * supported countries dialog, or back to the mobile data main screen. Back opens the main tabs on the
 * MobileData tab through the route navigator; for the others a NavController has to be handed in
 * through setNavController, and while it is null each call is skipped.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsFragmentArgs
import com.velrato.feature_buy_mobile_data.presentation.QuavaVoFragmentArgs
import com.velrato.feature_buy_mobile_data.reactivate_plan.presentation.IxviNixNavigator
import com.velrato.feature_buy_mobile_data.region_plans.RegionPlansFragmentArgs
import com.velrato.feature_supported_countries.presentation.SupportedCountriesDialogArgs
import com.velrato.rep_plans.domain.BundleCountry
import com.velrato.rep_plans.domain.BundleRegion
import com.velrato.rep_plans.domain.EsimBundle

class IxviNixNavigatorImpl(private val routeNavigator: RouteNavigator) : IxviNixNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * dataMb is forwarded as the second QuavaVoFragmentArgs value, the position where the
     * plan select screen passes -1.
     */
    override fun openCountryPlan(countryBundle: BundleCountry, dataMb: Int) {
        navController?.navigate(
            com.velrato.navigation.R.id.planTypeSelectToMobileDataCountry,
            QuavaVoFragmentArgs(countryBundle, dataMb).toBundle()
        )
    }

    /**
     * The Args take the region name before its id.
     */
    override fun openRegionalPlan(regionBundle: BundleRegion) {
        navController?.navigate(
            com.velrato.navigation.R.id.planTypeSelectToRegionPlans,
            RegionPlansFragmentArgs(
                regionBundle.name,
                regionBundle.id
            ).toBundle()
        )
    }

    /**
     * The source is Reactivate when isReactivate is true and TopUp otherwise, so a call with false
     * opens plan details tagged as a top-up.
     */
    override fun openWorldwidePlan(esimBundle: EsimBundle, isReactivate: Boolean) {
        navController?.navigate(
            com.velrato.navigation.R.id.planTypeSelectToPlanDetails,
            PlanDetailsFragmentArgs(
                profileSource = if (isReactivate) AnalyticsManager.Source.Reactivate else AnalyticsManager.Source.TopUp,
                simBundle = esimBundle
            ).toBundle()
        )
    }

    override fun openEsimBundle(esimBundle: EsimBundle, showPrices: Boolean) {
        navController?.navigate(
            com.velrato.navigation.R.id.supportedCountriesDialog,
            SupportedCountriesDialogArgs(
                countries = esimBundle.countries.map { it.toSupportedCountry() }.toTypedArray(),
                showPrices = showPrices
            ).toBundle()
        )
    }

    override fun navigateBack() {
        routeNavigator.navigate(MainTabsRoute(MainTab.MobileData))
    }
}
