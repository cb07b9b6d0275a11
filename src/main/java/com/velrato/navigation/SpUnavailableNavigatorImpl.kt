/*
 * Returns from the unavailable-number screen to the purchase screen (choosing a number).
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature_second_phone_unavailable_phone.presentation.SpUnavailableNavigator

class SpUnavailableNavigatorImpl(private val routeNavigator: RouteNavigator) : SpUnavailableNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        // Pops back to choosing a number and keeps it on the stack. The screen is opened fresh only
        // if that entry is absent.
        routeNavigator.popUpTo(SecondPhoneRoute.ChooseBy::class, false, SecondPhoneRoute.ChooseBy())
    }
}
