/*
 * Drives navigation for the adaptive onboarding flow. The onboarding step, the two paywalls and the
 * main screens open through the route navigator (the paywalls' arguments mapped to their routes'
 * Args); the mobile-data access route acts on whatever NavController was last passed to
 * setNavController and does nothing while it is null. The back route asks the A/B navigation
 * helper whether to open the mobile-data access screen or the second-phone main screen.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.navigation.mapper.toEsimBundleArgs
import app.navigation.mapper.toSecondPhoneNumberArgs
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.OnboardingRoute
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingNavigator
import com.velrato.feature.adaptive_onboarding.data.NumberDuration
import com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep_plans.domain.EsimBundle

class AdaptiveOnboardingNavigatorImpl(
    private val onboardingAbTestNavigationHelper: OnboardingAbTestNavigationHelperImpl,
    private val routeNavigator: RouteNavigator
): AdaptiveOnboardingNavigator {
    private var _navController: NavController? = null
    override val navController: NavController?
        get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * Opens the phone paywall route with the number and the preselected duration in months, as the
     * new root (the quiz is over), under the request key the onboarding's own navigator uses.
     */
    override fun navigateToSecondNumberDuration(
        sp: SecondPhoneNumber,
        numberDuration: NumberDuration
    ) {
        val months = when (numberDuration) {
            NumberDuration.OneMonth -> 1
            NumberDuration.ThreeMonths -> 3
            NumberDuration.OneYear -> 12
        }
        routeNavigator.navigate(SecondPhoneRoute.PhonePaywall(sp.toSecondPhoneNumberArgs(), months, "second_phone_phone_paywall"), NavMode.NewRoot)
    }

    /**
     * Opens the eSIM paywall route with the bundle, as the new root, as the phone paywall.
     */
    override fun navigateToEsimBundle(esimBundle: EsimBundle) {
        routeNavigator.navigate(MobileDataRoute.MdPaywall(esimBundle.toEsimBundleArgs(), "mobile_data_md_paywall"), NavMode.NewRoot)
    }

    /**
     * The next step is the onboarding screen, opened through the route navigator.
     */
    override fun navigateToNextStep() {
        routeNavigator.navigate(OnboardingRoute.Onboarding())
    }

    /**
     * If the helper reports access-after-paywall, the user goes to the mobile-data access screen.
     * Otherwise the user goes to the second-phone main screen: the main tabs on the Numbers tab, as
     * the new root.
     */
    override fun navigateToPreviousStep() {
        if(onboardingAbTestNavigationHelper.isAccessAfterPaywall()) {
            _navController?.navigate(R.id.action_to_mobileDataAccessFragment, null)
        } else {
            routeNavigator.navigate(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot)
        }
    }

    /**
     * Opens the main screen, the main tabs, as the new root (onboarding is done).
     */
    override fun navigateToMain() {
        routeNavigator.navigate(MainTabsRoute(), NavMode.NewRoot)
    }
}
