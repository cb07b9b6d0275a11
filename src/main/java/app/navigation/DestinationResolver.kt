package app.navigation

import com.velrato.core.navigation.Route

/**
 * Finds the registered screen of a route: the spec whose destination is the route's own class (one spec per route
 * class, as ScreenRegistry enforces). Null when the route has no registration.
 */
object DestinationResolver {
    fun findDestination(specs: List<NavigationNode>, route: Route): NavigationNode? =
        specs.firstOrNull { spec -> spec.destinations == route::class }
}
