package app.util

import app.nav.result.RouteNavigator
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode

/**
 * Opens the Numbers tab as a new root, or navigates up.
 *
 * @param clearBackStack If true, opens Numbers as the new root destination
 */
fun RouteNavigator.openNumbersTab(clearBackStack: Boolean) {
    if (clearBackStack) {
        // Navigate to Numbers with NewRoot to clear back stack
        navigate(
            MainTabsRoute(MainTab.Numbers),
            NavMode.NewRoot
        )
    } else {
        // This branch never asks for the Numbers route; it only calls navigateUp.
        navigateUp()
    }
}
