/*
 * Turns notification taps into second-phone call and message actions, keyed by the user's own
 * number and the other party's number, through the route navigator: the call screen and the chat,
 * as app.navigation.flow.PhoneCallNavigator opens them for the call notifications.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.CallRoute
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature_notifications.presentation.NotificationsNavigator

class NotificationsNavigatorImpl(private val routeNavigator: RouteNavigator) : NotificationsNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController
    override fun navigateToSecondPhoneCall(myPhone: String, friendPhone: String) {
        routeNavigator.navigate(CallRoute.OutgoingCall(myPhone, friendPhone, "call_outgoing_call"))
    }

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() = routeNavigator.navigateUp()

    // The chat with the other party, no contact id.
    override fun navigateToSecondPhoneMessage(myPhone: String, friendPhone: String) {
        routeNavigator.navigate(SecondPhoneRoute.ChatDetails(myPhone, friendPhone, null))
    }
}
