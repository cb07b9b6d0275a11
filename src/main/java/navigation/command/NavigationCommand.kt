package navigation.command

import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.Route
import hm.d_2

/**
 * NavigationThrottle limits Navigate and Back separately and never drops BackTo.
 */
sealed interface NavigationCommand {
    data class Navigate(
        val route: Route,
        val mode: NavMode,
        val popUpTo: d_2<out Route>? = null,
        val skipIfOnTop: Boolean = false
    ) : NavigationCommand

    data class BackTo(
        val type: d_2<out Route>,
        val inclusive: Boolean,
        val fallback: Route?
    ) : NavigationCommand

    /**
     * A single object, so the throttle matches it by equality.
     */
    data object Back : NavigationCommand
}
