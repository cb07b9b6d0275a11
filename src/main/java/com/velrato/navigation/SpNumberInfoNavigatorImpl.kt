/*
 * close calls navigate to one fixed id with no arguments rather than popping, and does nothing
 * when navController is null.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_second_phone.sp_number_info.presentation.SpNumberInfoNavigator

class SpNumberInfoNavigatorImpl : SpNumberInfoNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun close() {
        navController?.run {
            navigate(2131427505, null)
        }
    }
}
