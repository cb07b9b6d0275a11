/*
 * Leaves the prices screen by navigating to the user navigation graph instead of popping the back
 * stack. Calls are ignored while no NavController is set. The country-code picker is a route of the
 * route navigator; the picked country comes back through CountrySelectionManager.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.CountriesCodeRoute
import com.velrato.feature_second_phone.sp_prices.presentation.SpPricesNavigator

class SpPricesNavigatorImpl(private val routeNavigator: RouteNavigator) : SpPricesNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        navController?.navigate(R.id.user_nav_graph, null)
    }

    override fun navigateToCountryCode() {
        routeNavigator.navigate(CountriesCodeRoute.CountryCode("second_phone_prices_country_code"))
    }
}
