/*
 * Handles the first-choice onboarding screen: continue leads to the second-phone main screen and
 * back leads to the mobile-data main screen. Both use the controller last set through
 * setNavController and are no-ops while it is null.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainFragmentArgs
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainFragmentArgs
import com.velrato.feature_onboarding.first_choice.FirstChoiceNavigator

class FirstChoiceNavigatorImpl: FirstChoiceNavigator {
    private var _navController: NavController? = null
    override val navController: NavController?
        get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * Opens the second-phone main screen with its flag true, while
     * AdaptiveOnboardingNavigatorImpl.navigateToPreviousStep passes false to the same screen.
     */
    override fun onContinue() {
        _navController?.let {
            val action =
                SecondPhoneMainFragmentArgs(
                    true
                )
            it.navigate(R.id.action_to_secondPhoneMainFragment, action.toBundle())
        }
    }

    /**
     * Opens the mobile-data main screen with its flag true, while
     * MdPaywallNavigatorImpl.navigateBack passes false to the same screen.
     */
    override fun onBack() {
        _navController?.let {
            val action =
                MobileDataMainFragmentArgs(
                    true
                )
            it.navigate(R.id.action_to_mobileDataMainFragment, action.toBundle())
        }
    }
}
