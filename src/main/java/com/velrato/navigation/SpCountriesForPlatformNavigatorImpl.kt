/*
 * Opens the numbers list for a chosen platform and country through the route navigator
 * (SecondPhoneRoute.NumbersByPlatform): the platform as its args and the country by its ISO code,
 * which is all of the country that the route carries.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import app.navigation.mapper.toPlatformArgs
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature_second_phone.sp_platform_countries.presentation.SpCountriesForPlatformNavigator
import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry

class SpCountriesForPlatformNavigatorImpl(private val routeNavigator: RouteNavigator) : SpCountriesForPlatformNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateToCountry(platform: Platform, country: SecondPhoneCountry) {
        routeNavigator.navigate(
            SecondPhoneRoute.NumbersByPlatform(platform.toPlatformArgs(), country.code, "second_phone_numbers_by_platform", null)
        )
    }
}
