/*
 * Sends the user header widget's actions either to the user header screen or to the second-phone
 * main screen. The user header screen is pushed on the NavController that setNavController provides
 * (nothing until then); the second-phone main screen, the notifications inbox and the user-status dialog open through
 * the route navigator.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NotificationsRoute
import com.velrato.core.navigation.UserStatusRoute
import com.velrato.widget.user_header.presentation.UserHeaderNavigator

class UserHeaderNavigatorImpl(private val routeNavigator: RouteNavigator) : UserHeaderNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        navController?.navigate(R.id.userHeaderFragment, null)
    }

    override fun navigateToSecondPhone() {
        routeNavigator.navigate(MainTabsRoute(MainTab.Numbers))
    }

    override fun openNotifications() {
        routeNavigator.navigate(NotificationsRoute.Notifications())
    }

    override fun openUserStatus() {
        routeNavigator.navigate(UserStatusRoute.UserStatusProgress())
    }
}
