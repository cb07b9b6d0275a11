/*
 * Moves the reactivate plan screen to country, regional or worldwide plan choices, to the
 * supported countries dialog, or back to the mobile data main screen (the main tabs on the
 * MobileData tab), each through the route navigator.
 */
package com.velrato.navigation

import android.os.Parcelable
import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import app.navigation.mapper.toEsimBundleArgs
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.args.SourceArgs
import com.velrato.feature_buy_mobile_data.reactivate_plan.presentation.IxviNixNavigator
import com.velrato.core.navigation.SupportedCountriesRoute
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
     * dataMb is forwarded as the route's dataMb, where the plan select screen passes -1.
     */
    override fun openCountryPlan(countryBundle: BundleCountry, dataMb: Int) {
        routeNavigator.navigate(MobileDataRoute.QuavaVo(countryBundle.id, countryBundle.code, countryBundle.name, dataMb))
    }

    /**
     * The route takes the region name before its id.
     */
    override fun openRegionalPlan(regionBundle: BundleRegion) {
        routeNavigator.navigate(MobileDataRoute.RegionPlans(regionBundle.name, regionBundle.id))
    }

    /**
     * The source is Reactivate when isReactivate is true and TopUp otherwise, so a call with false
     * opens plan details tagged as a top-up.
     */
    override fun openWorldwidePlan(esimBundle: EsimBundle, isReactivate: Boolean) {
        routeNavigator.navigate(
            MobileDataRoute.PlanDetails(
                profileSource = if (isReactivate) SourceArgs.Reactivate else SourceArgs.TopUp,
                simBundle = esimBundle.toEsimBundleArgs()
            )
        )
    }

    override fun openEsimBundle(esimBundle: EsimBundle, showPrices: Boolean) {
        routeNavigator.navigate(
            SupportedCountriesRoute.SupportedCountries(ArrayList<Parcelable>(esimBundle.countries.map { it.toSupportedCountryArgs() }), showPrices)
        )
    }

    override fun navigateBack() {
        routeNavigator.navigate(MainTabsRoute(MainTab.MobileData))
    }
}
