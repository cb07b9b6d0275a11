/*
 * Moves from sign-up to sign-in or to the main screen. navigateToMain repeats
 * SignInNavigatorImpl's rule: call d() when a() is non-null, otherwise open main with false as its
 * only argument.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainFragmentArgs
import com.velrato.feature_auth.presentation.signup.SignUpNavigator

class SignUpNavigatorImpl: SignUpNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateToSignIn() {
        navController?.run {
            this.navigate(2131427503, null)
        }
    }

    override fun navigateToMain() {
        if (navController?.previousBackStackEntry != null)
            navController?.popBackStack()
        else
            navController?.navigate(
                2131427452, SecondPhoneMainFragmentArgs(false).toBundle()
            )
    }
}
