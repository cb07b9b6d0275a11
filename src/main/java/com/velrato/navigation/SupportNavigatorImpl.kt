/*
 * Leaves the support screen by popping one entry, but only when a previous entry exists, so it
 * never pops the last destination. Otherwise, or with no controller set, it does nothing.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_support.presentation.SupportNavigator

class SupportNavigatorImpl : SupportNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        if (navController?.previousBackStackEntry != null)
            navController?.popBackStack()
    }
}
