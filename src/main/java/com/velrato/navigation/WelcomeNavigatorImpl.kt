/*
 * Handles the welcome screen's two choices: getting started opens the purchase type screen (the
 * first-choice route), while signing in goes straight to the main second-phone screen (the main
 * tabs), both through the route navigator.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.OnboardingRoute
import com.velrato.feature_onboarding.welcome.WelcomeNavigator

class WelcomeNavigatorImpl(private val routeNavigator: RouteNavigator) : WelcomeNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }
    override fun onGetStarted() {
        // The purchase type screen is the first choice: an eSIM or a number.
        routeNavigator.navigate(OnboardingRoute.FirstChoice())
    }

    override fun onSignIn() {
        // The main tabs on the Numbers tab, as the new root, as the other routes out of onboarding.
        routeNavigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot)
    }
}
