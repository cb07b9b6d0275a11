/*
 * Ends verification by returning home.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.feature_verification.verification_end.VerificationEndNavigator

class VerificationEndNavigatorImpl(private val routeNavigator: RouteNavigator) : VerificationEndNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateToHome() {
        // Pops one entry when a previous screen exists. If the verification end screen is the only
        // entry (or no NavController is set), it opens the second-phone main screen instead: the
        // main tabs on the Numbers tab, through the route navigator.
        if (navController?.previousBackStackEntry != null)
            navController?.popBackStack()
        else
            routeNavigator.navigate(MainTabsRoute(MainTab.Numbers))
    }

}
