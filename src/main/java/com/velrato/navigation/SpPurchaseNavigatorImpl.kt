/*
 * Routes the second-phone purchase flow to the screens around it: the unauthorized purchase
 * screen, the user header, the main second-phone screen and a confirmation screen. Each method
 * makes a fresh navigate call instead of popping the back stack. The main second-phone screen (the
 * main tabs on the Numbers tab) and the unauthorized purchase screen open through the route
 * navigator; the other calls do nothing until setNavController provides a controller.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.feature_second_phone.sp_phone_details.presentation.SpPurchaseNavigator
import com.velrato.core.navigation.UnauthorizedPurchaseRoute
import com.velrato.core.navigation.args.PurchaseTypeArgs

class SpPurchaseNavigatorImpl(private val routeNavigator: RouteNavigator) : SpPurchaseNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * Going back re-enters the unauthorized purchase screen with the SecondPhone purchase type.
     */
    override fun goBack() {
        routeNavigator.navigate(UnauthorizedPurchaseRoute.UnauthorizedPurchase(PurchaseTypeArgs.SecondPhone, "unauthorized_purchase_unauthorized_purchase"))
    }

    override fun close() {
        navController?.navigate(R.id.userHeaderFragment, null)
    }

    override fun openPaymentScreen() {
        routeNavigator.navigate(MainTabsRoute(MainTab.Numbers))
    }

    override fun openConfirmationScreen() {
        navController?.navigate(R.id.unauthorizedPurchaseConfirmationFragment, null)
    }
}
