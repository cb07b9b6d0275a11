/*
 * Handles back navigation from the eSIM paywall, choosing the destination with the A/B navigation
 * helper: the mobile-data access screen on the controller last set through setNavController, the
 * mobile-data main screen through the route navigator.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl
import com.velrato.feature.adaptive_onboarding.md_paywall.MdPaywallNavigator

class MdPaywallNavigatorImpl(
    private val onboardingAbTestNavigationHelper: OnboardingAbTestNavigationHelperImpl,
    private val routeNavigator: RouteNavigator
): MdPaywallNavigator {
    private var _navController: NavController? = null
    override val navController: NavController?
        get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        // With access-after-paywall on, the user goes to the mobile-data access screen. Otherwise
        // the user goes to the mobile-data main screen (the main tabs on the MobileData tab) as the
        // new root. This mirrors the branching in AdaptiveOnboardingNavigatorImpl.navigateToPreviousStep;
        // the first branch does nothing without a controller.
        if(onboardingAbTestNavigationHelper.isAccessAfterPaywall()){
            _navController?.navigate(R.id.action_to_mobileDataAccessFragment, null)
        } else {
            routeNavigator.navigate(MainTabsRoute(MainTab.MobileData), NavMode.NewRoot)
        }
    }
}
