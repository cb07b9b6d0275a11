/*
 * Sends the drop splash straight to the details screen for one second phone number, through the
 * route navigator.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import app.navigation.mapper.toSecondPhoneNumberArgs
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.args.SourceArgs
import com.velrato.feature.second_phone.ny_drops.presentation.NewYearDropSplashNavigator
import com.velrato.rep.numbers.domain.SecondPhoneNumber

class NewYearDropSplashNavigatorImpl(private val routeNavigator: RouteNavigator): NewYearDropSplashNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController
    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateToNumber(phone: SecondPhoneNumber) {
        // Both analytics source slots receive ColdStart and the platform is null, so the phone is
        // the only input that varies.
        routeNavigator.navigate(SecondPhoneRoute.Details(phone.toSecondPhoneNumberArgs(), SourceArgs.ColdStart, SourceArgs.ColdStart, null))
    }
}
