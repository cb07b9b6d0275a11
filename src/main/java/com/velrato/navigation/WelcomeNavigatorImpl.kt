/*
 * Handles the welcome screen's two choices: getting started opens the purchase type screen, while
 * signing in goes straight to the main second-phone screen. Both need a NavController from
 * setNavController first.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainFragmentArgs
import com.velrato.feature_onboarding.welcome.WelcomeNavigator

class WelcomeNavigatorImpl : WelcomeNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }
    override fun onGetStarted() {
        navController?.navigate(R.id.purchaseTypeFragment, null)
    }

    override fun onSignIn() {
        // Signing in passes the same false flag that the other routes to this screen pass.
        navController?.navigate(R.id.secondPhoneMainFragment, SecondPhoneMainFragmentArgs(false).toBundle())
    }
}
