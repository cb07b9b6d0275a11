/*
 * Forwards the details screen's purchase request: the number and the optional platform go into the number info route
 * (no included inbound SMS), which the route navigator opens.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import app.navigation.mapper.toPlatformArgs
import app.navigation.mapper.toSecondPhoneNumberArgs
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature_second_phone.sp_phone_details.presentation.SpDetailsNavigator
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.Platform

class SpDetailsNavigatorImpl(private val routeNavigator: RouteNavigator) : SpDetailsNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * A null platform is passed on to the route as null.
     */
    override fun openPurchase(spNumber: SecondPhoneNumber, platform: Platform?) {
        routeNavigator.navigate(SecondPhoneRoute.NumberInfo(spNumber.toSecondPhoneNumberArgs(), platform?.toPlatformArgs(), null, "second_phone_number_info"))
    }
}
