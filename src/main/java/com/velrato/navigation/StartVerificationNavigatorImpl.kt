/*
 * Starts the verification flow by opening the process screen with the chosen number as its
 * argument. Without a NavController from setNavController, the call is ignored.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_verification.verification_process.VerificationProcessFragmentArgs
import com.velrato.feature_verification.verification_start.StartVerificationNavigator
import com.velrato.rep_second_phone.domain.entity.VerificationNumber

class StartVerificationNavigatorImpl : StartVerificationNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }
    override fun openVerification(number: VerificationNumber) {
        // The number goes into the bundle under the number argument.
        navController?.navigate(R.id.verificationProcessFragment,  VerificationProcessFragmentArgs(number = number).toBundle())
    }
}
