/*
 * Lets navigateUp run once per instance: the first navigateOnce navigates and returns true, and
 * every later call returns false without navigating.
 */
package app.navigation

import app.nav.result.RouteNavigator

internal class OneShotNavigator(private val navigator: RouteNavigator) {
    private var navigated = false

    fun navigateOnce(): Boolean {
        if (navigated) {
            return false
        }
        navigated = true
        navigator.navigateUp()
        return true
    }
}
