/*
 * Sends home-screen actions through the route navigator: the choose-a-number screen, a chat by phone string, and a
 * phone's renewal. The call screen (SpHomeScreenNavigator.navigateToCall) still goes through the NavController and is
 * skipped while navController is null.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import app.navigation.mapper.toSecondPhoneArgs
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.args.RenewalSourceArgs
import com.velrato.feature_second_phone.sp_home_screen.SpHomeScreenNavigator
import com.velrato.rep_second_phone.domain.SecondPhone

class SpHomeScreenNavigatorImpl(private val routeNavigator: RouteNavigator) : SpHomeScreenNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * Opens a screen rather than popping: the same target as SPListNavigatorImpl.openCountries.
     */
    override fun navigateBack() {
        routeNavigator.navigate(SecondPhoneRoute.ChooseBy())
    }

    /**
     * Opens the chat of the phone with no other number and no contact.
     */
    override fun navigateToRoute(phone: String) {
        routeNavigator.navigate(SecondPhoneRoute.ChatDetails(phone, null, null, "second_phone_chat_details"))
    }

    /**
     * The same route as SPListNavigatorImpl.openPhoneRenewal: the number's renewal.
     */
    override fun navigateToPhone(phone: SecondPhone) {
        routeNavigator.navigate(SecondPhoneRoute.RenewNumber(phone.toSecondPhoneArgs(), RenewalSourceArgs.NumberMenu, "second_phone_renew_number"))
    }
}
