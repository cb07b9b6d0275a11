/*
 * Leaves the prices screen and opens the country-code picker through the route navigator; the picked country comes
 * back through CountrySelectionManager.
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
        routeNavigator.navigateUp()
    }

    override fun navigateToCountryCode() {
        routeNavigator.navigate(CountriesCodeRoute.CountryCode("second_phone_prices_country_code"))
    }
}
