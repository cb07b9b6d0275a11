/*
 * Provides one back action for the states screen: goBack calls d() when a NavController is set and
 * does nothing otherwise.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_second_phone.sp_states.presentation.SecondPhoneStatesNavigator

class SecondPhoneStatesNavigatorImpl : SecondPhoneStatesNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun goBack() {
        navController?.popBackStack()
    }
}
