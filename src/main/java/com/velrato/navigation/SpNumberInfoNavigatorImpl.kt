/*
 * close goes back from the number info screen through the route navigator.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.feature_second_phone.sp_number_info.presentation.SpNumberInfoNavigator

class SpNumberInfoNavigatorImpl(private val routeNavigator: RouteNavigator) : SpNumberInfoNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun close() {
        routeNavigator.navigateUp()
    }
}
