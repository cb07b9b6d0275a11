/*
 * Ends verification by returning home.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_verification.verification_end.VerificationEndNavigator

class VerificationEndNavigatorImpl : VerificationEndNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateToHome() {
        // Pops one entry when a previous screen exists. If the verification end screen is the only
        // entry, it opens secondPhoneMainFragment with no arguments instead.
        if (navController?.previousBackStackEntry != null)
            navController?.popBackStack()
        else
            navController?.navigate(R.id.secondPhoneMainFragment, null)
    }

}
