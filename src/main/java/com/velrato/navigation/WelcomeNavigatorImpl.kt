/*
 * Handles the welcome screen's two choices: getting started opens the purchase type screen, while
 * signing in goes straight to the main second-phone screen (the main tabs, through the route
 * navigator). Getting started needs a NavController from setNavController first.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import com.velrato.feature_onboarding.welcome.WelcomeNavigator

class WelcomeNavigatorImpl(private val routeNavigator: RouteNavigator) : WelcomeNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }
    override fun onGetStarted() {
        navController?.navigate(R.id.purchaseTypeFragment, null)
    }

    override fun onSignIn() {
        // The main tabs on the Numbers tab, as the new root, as the other routes out of onboarding.
        routeNavigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot)
    }
}
