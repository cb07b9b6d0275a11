/*
 * Handles the first-choice onboarding screen: continue leads to the second-phone main screen and
 * back leads to the mobile-data main screen. Both are tabs of the main tabs screen, opened through
 * the route navigator as the new root (onboarding is done, so back does not return into it).
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import com.velrato.feature_onboarding.first_choice.FirstChoiceNavigator

class FirstChoiceNavigatorImpl(private val routeNavigator: RouteNavigator): FirstChoiceNavigator {
    private var _navController: NavController? = null
    override val navController: NavController?
        get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /** Opens the second-phone main screen: the main tabs on the Numbers tab. */
    override fun onContinue() {
        routeNavigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot)
    }

    /** Opens the mobile-data main screen: the main tabs on the MobileData tab. */
    override fun onBack() {
        routeNavigator.navigate(MainTabsRoute(MainTab.MobileData), NavMode.NewRoot)
    }
}
