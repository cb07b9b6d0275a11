/*
 * Leaves the prices screen by navigating to the user navigation graph instead of popping the back
 * stack. Calls are ignored while no NavController is set.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_second_phone.sp_prices.presentation.SpPricesNavigator

class SpPricesNavigatorImpl : SpPricesNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        navController?.navigate(R.id.user_nav_graph, null)
    }
}
