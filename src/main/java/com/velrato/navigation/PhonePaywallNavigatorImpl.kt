/*
 * Routes the phone paywall screen onward through a NavController that setNavController must supply
 * first; while it is null, every navigation call goes through a safe call and does nothing. The
 * back target depends on the onboarding A/B helper, and opening a number hands it to the number
 * info screen.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature.adaptive_onboarding.data.OnboardingAbTestNavigationHelperImpl
import com.velrato.feature.adaptive_onboarding.phone_paywall.PhonePaywallNavigator
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainFragmentArgs
import com.velrato.feature_second_phone.sp_number_info.presentation.SPNumberInfoFragmentArgs
import com.velrato.rep.numbers.domain.SecondPhoneNumber

class PhonePaywallNavigatorImpl(
    private val onboardingAbTestNavigationHelper: OnboardingAbTestNavigationHelperImpl
) : PhonePaywallNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        // When the helper reports access after the paywall, back opens the main onboarding screen
        // with no arguments; otherwise it opens the second phone main screen with its argument set
        // to false.
        if (onboardingAbTestNavigationHelper.isAccessAfterPaywall()) {
            navController?.navigate(com.velrato.navigation.R.id.mainOnboardingFragment, null)
        } else {
            navController?.navigate(com.velrato.navigation.R.id.secondPhoneMainFragment, SecondPhoneMainFragmentArgs(false).toBundle())
        }
    }

    override fun openPhoneNumber(spNumber: SecondPhoneNumber) {
        // The number info args take the number and null as their second value.
        navController?.navigate(com.velrato.navigation.R.id.phonePaywallToSPNumberInfo, SPNumberInfoFragmentArgs(spNumber, null).toBundle())
    }
}
