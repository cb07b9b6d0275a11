/*
 * Opens the country list for a chosen platform and passes the platform as a navigation argument.
 * Navigation happens only after setNavController has supplied a non-null controller; until then
 * openPlatform does nothing.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_second_phone.sp_platform_countries.presentation.SpCountriesForPlatformFragmentArgs
import com.velrato.feature_second_phone.sp_platforms.presentation.SpPlatformsNavigator
import com.velrato.rep.numbers.platforms.domain.Platform

class SpPlatformsNavigatorImpl : SpPlatformsNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }
    /**
     * The platform is passed by name, so it goes into the bundle under the platform argument.
     */
    override fun openPlatform(platform: Platform) {
        navController?.navigate(R.id.spCountriesForPlatformFragment,
            SpCountriesForPlatformFragmentArgs(platform = platform).toBundle()
        )
    }
}
