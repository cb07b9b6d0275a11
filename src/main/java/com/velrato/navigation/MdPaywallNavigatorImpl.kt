/*
 * Handles back navigation from the eSIM paywall, choosing the destination with the A/B navigation
 * helper and the controller last set through setNavController.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl
import com.velrato.feature.adaptive_onboarding.md_paywall.MdPaywallNavigator
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainFragmentArgs

class MdPaywallNavigatorImpl(
    private val onboardingAbTestNavigationHelper: OnboardingAbTestNavigationHelperImpl
): MdPaywallNavigator {
    private var _navController: NavController? = null
    override val navController: NavController?
        get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        // With access-after-paywall on, the user goes to the mobile-data access screen. Otherwise
        // the user goes to the mobile-data main screen with its flag false. This mirrors the
        // branching in AdaptiveOnboardingNavigatorImpl.navigateToPreviousStep, and both branches
        // do nothing without a controller.
        if(onboardingAbTestNavigationHelper.isAccessAfterPaywall()){
            _navController?.navigate(R.id.action_to_mobileDataAccessFragment, null)
        } else {
            _navController?.let {
                val action = MobileDataMainFragmentArgs(
                    false
                )
                it.navigate(R.id.action_to_mobileDataMainFragment, action.toBundle())
            }
        }
    }
}
