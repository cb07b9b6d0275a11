/*
 * Moves the verification process on to its end screen: navigateToNextStep pushes
 * verificationEndFragment with no arguments, and does nothing while no NavController has been set.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_verification.verification_process.VerificationProcessNavigator

class VerificationProcessNavigatorImpl() : VerificationProcessNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateToNextStep() {
        navController?.navigate(R.id.verificationEndFragment, null)
    }
}
