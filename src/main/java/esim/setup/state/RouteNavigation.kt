/*
 * Navigates to the route only when navigateOnce() returns true; otherwise the call does nothing.
 */
package esim.setup.state

import app.nav.result.RouteNavigator
import app.navigation.OneShotNavigator
import com.velrato.core.navigation.Route

internal fun OneShotNavigator.navigateIfAvailable(
    navigator: RouteNavigator,
    route: Route
) {
    if (navigateOnce()) {
        navigator.navigate(route)
    }
}
