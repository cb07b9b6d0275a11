/*
 * Opens the second phone numbers screen from the countries screen through the route navigator
 * (SecondPhoneRoute.Numbers), either by ISO code alone or for a selected country. The route carries
 * the ISO code only; the numbers screen opens on the country of that code.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature_second_phone.sp_countries.presentation.NorteRelNavigator
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry

class SPCountriesNavigatorImpl(private val routeNavigator: RouteNavigator) : NorteRelNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun openCountryDetails(countryISOCode: String) {
        routeNavigator.navigate(SecondPhoneRoute.Numbers(countryISOCode, "second_phone_numbers"))
    }

    override fun onCountrySelected(country: SecondPhoneCountry) {
        // The country's own ISO code names it in the route.
        routeNavigator.navigate(SecondPhoneRoute.Numbers(country.code, "second_phone_numbers"))
    }
}
