/*
 * Models three navigation requests: go to a route with a mode, an optional pop target and a
 * skip-if-on-top flag; go back to a route type with an inclusive flag and nullable fallback; or
 * plain back.
 */
package navigation.command

import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.Route
import kotlin.reflect.KClass

sealed interface NavigationCommand {
    data class NavigateCommand(
        val route: Route,
        val mode: NavMode,
        val popUpTo: KClass<out Route>? = null,
        val skipIfOnTop: Boolean = false
    ) : NavigationCommand

    data class BackToCommand(
        val type: KClass<out Route>,
        val inclusive: Boolean,
        val fallback: Route?
    ) : NavigationCommand

    data object BackCommand : NavigationCommand
}
