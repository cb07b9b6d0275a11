/*
 * Maps the two onboarding outcomes, next and skip, to separate actions with no arguments on the
 * NavController held from setNavController. Both calls do nothing until that controller is set.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_onboarding.onboarding.OnboardingNavigator

class OnboardingNavigatorImpl : OnboardingNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun onNext() {
        navController?.navigate(R.id.action_mainOnboarding, null)
    }

    override fun onSkip() {
        navController?.navigate(R.id.action_mainOnboarding_skip, null)
    }
}
