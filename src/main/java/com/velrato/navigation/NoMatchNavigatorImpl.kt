/*
 * Chooses where the back action of the no-match screen leads, based on the onboarding test helper,
 * and hands that action to the stored NavController's b. The controller must be set first; with
 * none set, navigateBack does nothing.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl
import com.velrato.feature.adaptive_onboarding.no_match.NoMatchNavigator
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainFragmentArgs

class NoMatchNavigatorImpl(
    private val onboardingAbTestNavigationHelper: OnboardingAbTestNavigationHelperImpl
): NoMatchNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        // When isAccessAfterPaywall is true, this picks the paywall-test action with no arguments.
        // Otherwise it picks the global preview-final action with
        // SecondPhoneMainFragmentArgs(false).
        if(onboardingAbTestNavigationHelper.isAccessAfterPaywall())
            navController?.navigate(
                R.id.action_backToPaywallTest,
                null,
            )
        else
            navController?.navigate(
                R.id.action_global_preview_final,
                SecondPhoneMainFragmentArgs(false).toBundle()
            )
    }

}
