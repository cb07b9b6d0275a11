/*
 * Closes the top-up screen by navigating to the user header screen, which pushes it as a new
 * destination. Calls are skipped while no NavController is set.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_top_up_balance.TopUpBalanceNavigator

class TopUpBalanceNavigatorImpl : TopUpBalanceNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        navController?.navigate(R.id.userHeaderFragment, null)
    }

}
