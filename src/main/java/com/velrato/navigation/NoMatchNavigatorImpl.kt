/*
 * Chooses where the back action of the no-match screen leads, based on the onboarding test helper,
 * and hands the paywall-test action to the stored NavController (nothing while none is set), or
 * opens the second-phone main screen through the route navigator.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl
import com.velrato.feature.adaptive_onboarding.no_match.NoMatchNavigator

class NoMatchNavigatorImpl(
    private val onboardingAbTestNavigationHelper: OnboardingAbTestNavigationHelperImpl,
    private val routeNavigator: RouteNavigator
): NoMatchNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        // When isAccessAfterPaywall is true, this picks the paywall-test action with no arguments.
        // Otherwise it opens the second-phone main screen (the main tabs on the Numbers tab) as the
        // new root.
        if(onboardingAbTestNavigationHelper.isAccessAfterPaywall())
            navController?.navigate(
                R.id.action_backToPaywallTest,
                null,
            )
        else
            routeNavigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot)
    }

}
