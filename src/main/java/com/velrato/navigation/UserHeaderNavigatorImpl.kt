/*
 * Sends the user header widget's actions either to the user header screen or to the second-phone
 * main screen, pushing each as a new destination. Both calls do nothing until setNavController
 * provides a controller.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.widget.user_header.presentation.UserHeaderNavigator

class UserHeaderNavigatorImpl : UserHeaderNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        navController?.navigate(R.id.userHeaderFragment, null)
    }

    override fun navigateToSecondPhone() {
        navController?.navigate(R.id.spMainFragment, null)
    }
}
