/*
 * Routes the second-phone purchase flow to the screens around it: the unauthorized purchase
 * screen, the user header, the main second-phone screen and a confirmation screen. Each method
 * makes a fresh navigate call instead of popping the back stack. The main second-phone screen (the
 * main tabs on the Numbers tab) opens through the route navigator; the other calls do nothing until
 * setNavController provides a controller.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.feature_second_phone.sp_phone_details.presentation.SpPurchaseNavigator
import com.velrato.feature_unauthorized_purchase.data.PurchaseType
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseFragmentArgs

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
        navController?.navigate(R.id.unauthorizedPurchaseFragment, UnauthorizedPurchaseFragmentArgs(PurchaseType.SecondPhone).toBundle())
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
