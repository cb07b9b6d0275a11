/*
 * Moves from sign-in to sign-up, password recovery or the main screen through the assigned
 * NavController, and does nothing while it is null.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainFragmentArgs
import com.velrato.feature_auth.presentation.signin.SignInNavigator

class SignInNavigatorImpl: SignInNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateToSignUp() {
        navController?.run {
            this.navigate(2131427501, null)
        }
    }

    override fun navigateToForgotPassword() {
        navController?.run {
            this.navigate(2131427502, null)
        }
    }

    /**
     * When a() is non-null, d() is called. Otherwise the main target opens with
     * SecondPhoneMainFragmentArgs(false), exactly as SignUpNavigatorImpl.navigateToMain does.
     */
    override fun navigateToMain() {
        if (navController?.previousBackStackEntry != null)
            navController?.popBackStack()
        else
            navController?.navigate(
                2131427452, SecondPhoneMainFragmentArgs(false).toBundle()
            )
    }
}
