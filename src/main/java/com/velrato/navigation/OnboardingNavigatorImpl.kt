/*
 * Maps the two onboarding outcomes, next and skip, to separate actions with no arguments on the
 * NavController held from setNavController. Both calls do nothing until that controller is set.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_onboarding.onboarding.OnboardingNavigator

class OnboardingNavigatorImpl : OnboardingNavigator {

    override var navController: NavController? = null

    override fun setNavController(navController: NavController?) {
        this.navController = navController
    }

    override fun onNext() {
        navController?.navigate(R.id.action_mainOnboarding, null)
    }

    override fun onSkip() {
        navController?.navigate(R.id.action_mainOnboarding_skip, null)
    }
}
