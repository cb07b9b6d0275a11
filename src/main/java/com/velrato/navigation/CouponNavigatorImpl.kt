/*
 * Sends the coupon screen's back action to the onboarding destination on the controller last set
 * through setNavController, and does nothing while none is set.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_coupons.presentation.CouponNavigator

class CouponNavigatorImpl: CouponNavigator {
    private var _navController: NavController? = null
    override val navController: NavController?
        get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        _navController?.let {
            it.navigate(R.id.action_to_onboardingFragment, null)
        }
    }
}
