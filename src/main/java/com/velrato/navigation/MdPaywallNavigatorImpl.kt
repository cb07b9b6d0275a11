/*
 * Handles back navigation from the eSIM paywall, choosing the destination with the A/B navigation
 * helper: the notification-permission prompt or the mobile-data main screen, both through the
 * route navigator.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.NotificationsRoute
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
        // With access-after-paywall on, the user goes to the notification-permission prompt (as
        // OnboardingNavigationHelper.navigateAfterOnboarding does). Otherwise the user goes to the
        // mobile-data main screen (the main tabs on the MobileData tab) as the new root.
        if(onboardingAbTestNavigationHelper.isAccessAfterPaywall()){
            routeNavigator.navigate(NotificationsRoute.NotificationPermission())
        } else {
            routeNavigator.navigate(MainTabsRoute(MainTab.MobileData), NavMode.NewRoot)
        }
    }
}
