/*
 * Bundles a target route with how to navigate there, pushing by default.
 */
package app.common.callback

import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.Route

data class MappedDeeplink(
    val route: Route,
    val mode: NavMode = NavMode.Push,
    val skipIfOnTop: Boolean = false,
)
