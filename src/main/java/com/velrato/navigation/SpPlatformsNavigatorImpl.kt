/*
 * Opens the country list for a chosen platform through the route navigator, the platform in the
 * route (SecondPhoneRoute.CountriesForPlatform).
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import app.navigation.mapper.toPlatformArgs
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature_second_phone.sp_platforms.presentation.SpPlatformsNavigator
import com.velrato.rep.numbers.platforms.domain.Platform

class SpPlatformsNavigatorImpl(private val routeNavigator: RouteNavigator) : SpPlatformsNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }
    /**
     * The platform goes into the route as its args (name, code, popular flag).
     */
    override fun openPlatform(platform: Platform) {
        routeNavigator.navigate(SecondPhoneRoute.CountriesForPlatform(platform.toPlatformArgs(), "second_phone_countries_for_platform"))
    }
}
