/*
 * Sends the coupon screen's back action to the onboarding screen through the route navigator.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.OnboardingRoute
import com.velrato.feature_coupons.presentation.CouponNavigator

class CouponNavigatorImpl(private val routeNavigator: RouteNavigator): CouponNavigator {
    private var _navController: NavController? = null
    override val navController: NavController?
        get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        routeNavigator.navigate(OnboardingRoute.Onboarding())
    }
}
