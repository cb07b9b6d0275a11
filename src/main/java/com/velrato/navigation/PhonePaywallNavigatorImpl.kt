/*
 * Routes the phone paywall screen onward. Back (the notification-permission prompt or the
 * second-phone main screen) opens through the route navigator; opening a number goes through a
 * NavController that setNavController must supply first and does nothing while it is null. The back target depends on the onboarding A/B helper, and opening a number hands it to the number
 * info screen.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.NotificationsRoute
import com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl
import com.velrato.feature.adaptive_onboarding.phone_paywall.PhonePaywallNavigator
import com.velrato.feature_second_phone.sp_number_info.presentation.SPNumberInfoFragmentArgs
import com.velrato.rep.numbers.domain.SecondPhoneNumber

class PhonePaywallNavigatorImpl(
    private val onboardingAbTestNavigationHelper: OnboardingAbTestNavigationHelperImpl,
    private val routeNavigator: RouteNavigator
) : PhonePaywallNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        // When the helper reports access after the paywall, back opens the notification-permission
        // prompt (as OnboardingNavigationHelper.navigateAfterOnboarding does); otherwise it opens the
        // second phone main screen (the main tabs on the Numbers tab) as the new root.
        if (onboardingAbTestNavigationHelper.isAccessAfterPaywall()) {
            routeNavigator.navigate(NotificationsRoute.NotificationPermission())
        } else {
            routeNavigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot)
        }
    }

    override fun openPhoneNumber(spNumber: SecondPhoneNumber) {
        // The number info args take the number and null as their second value.
        navController?.navigate(com.velrato.navigation.R.id.phonePaywallToSPNumberInfo, SPNumberInfoFragmentArgs(spNumber, null).toBundle())
    }
}
