/*
 * Sends the plan type selection screens to country plans, region plans, plan details or the
 * supported countries dialog, each through the route navigator: each call builds its
 * destination's route from the chosen country, region or bundle.
 */
package com.velrato.navigation

import android.os.Parcelable
import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import app.navigation.mapper.toEsimBundleArgs
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.SupportedCountriesRoute
import com.velrato.core.navigation.args.SourceArgs
import com.velrato.feature_buy_mobile_data.plan_type_select.presentation.PlanSelectNavigator
import com.velrato.rep_plans.domain.BundleCountry
import com.velrato.rep_plans.domain.EsimBundle

class PlanSelectNavigatorImpl(private val routeNavigator: RouteNavigator) : PlanSelectNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * The route's dataMb is fixed at -1 here, whereas IxviNixNavigatorImpl passes a data amount
     * in MB in the same place.
     */
    override fun openCountry(country: BundleCountry) {
        routeNavigator.navigate(MobileDataRoute.QuavaVo(country.id, country.code, country.name, -1))
    }

    /**
     * The route takes the name first and then the id, the reverse of this method's parameter order.
     */
    override fun openPlanById(regionId: Int, regionName: String) {
        routeNavigator.navigate(MobileDataRoute.RegionPlans(regionName, regionId))
    }

    /**
     * The source is fixed to Search for every bundle opened from this screen.
     */
    override fun openBundle(esimBundle: EsimBundle) {
        routeNavigator.navigate(
            MobileDataRoute.PlanDetails(
                profileSource = SourceArgs.Search,
                simBundle = esimBundle.toEsimBundleArgs()
            )
        )
    }

    /**
     * The dialog route and mapping match the bundle variants elsewhere, but the input here is a
     * list of short country entries.
     */
    override fun showCountries(bundleCountriesShort: List<EsimBundle.BundleCountryShort>, showPrices: Boolean) {
        routeNavigator.navigate(
            SupportedCountriesRoute.SupportedCountries(ArrayList<Parcelable>(bundleCountriesShort.map { it.toSupportedCountryArgs() }), showPrices)
        )
    }
}
