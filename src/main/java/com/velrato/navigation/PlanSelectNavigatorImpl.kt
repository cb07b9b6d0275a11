/*
 * Sends the plan type selection screen to country plans, region plans, plan details or the
 * supported countries dialog. It uses a NavController set through setNavController, and while none
 * is set each call does nothing. Each route builds its destination's Args and converts them to a
 * bundle.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsFragmentArgs
import com.velrato.feature_buy_mobile_data.plan_type_select.presentation.PlanSelectNavigator
import com.velrato.feature_buy_mobile_data.presentation.QuavaVoFragmentArgs
import com.velrato.feature_buy_mobile_data.region_plans.RegionPlansFragmentArgs
import com.velrato.feature_supported_countries.presentation.SupportedCountriesDialogArgs
import com.velrato.rep_plans.domain.BundleCountry
import com.velrato.rep_plans.domain.EsimBundle

class PlanSelectNavigatorImpl : PlanSelectNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * The second QuavaVoFragmentArgs value is fixed at -1 here, whereas
     * IxviNixNavigatorImpl passes a data amount in MB in the same position.
     */
    override fun openCountry(country: BundleCountry) {
        navController?.navigate(
            com.velrato.navigation.R.id.planTypeSelectToMobileDataCountry,
            QuavaVoFragmentArgs(country, -1).toBundle()
        )
    }

    /**
     * The Args take the name first and then the id, the reverse of this method's parameter order.
     */
    override fun openPlanById(regionId: Int, regionName: String) {
        navController?.navigate(
            com.velrato.navigation.R.id.planTypeSelectToRegionPlans,
            RegionPlansFragmentArgs(regionName, regionId).toBundle()
        )
    }

    /**
     * The source is fixed to AnalyticsManager.Source.Search for every bundle opened from this
     * screen.
     */
    override fun openBundle(esimBundle: EsimBundle) {
        navController?.navigate(
            com.velrato.navigation.R.id.planTypeSelectToPlanDetails,
            PlanDetailsFragmentArgs(
                profileSource = AnalyticsManager.Source.Search,
                simBundle = esimBundle
            ).toBundle()
        )
    }

    /**
     * The dialog route and mapping match the bundle variants elsewhere, but the input here is a
     * list of short country entries.
     */
    override fun showCountries(bundleCountriesShort: List<EsimBundle.BundleCountryShort>, showPrices: Boolean) {
        navController?.navigate(
            com.velrato.navigation.R.id.supportedCountriesDialog,
            SupportedCountriesDialogArgs(
                countries = bundleCountriesShort.map { it.toSupportedCountry() }.toTypedArray(),
                showPrices = showPrices
            ).toBundle()
        )
    }
}
