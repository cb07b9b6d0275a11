/*
 * Leaves user checkout by navigating to the user navigation graph instead of popping. With no
 * NavController set, navigateBack does nothing.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_user_checkout.presentation.UserCheckoutNavigator

class UserCheckoutNavigatorImpl : UserCheckoutNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        navController?.navigate(R.id.user_nav_graph, null)
    }
}
