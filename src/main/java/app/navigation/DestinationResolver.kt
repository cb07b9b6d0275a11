package app.navigation

import com.velrato.core.navigation.Route

// An exact route type match wins over a destination whose type merely accepts the route.
internal fun Iterable<NavigationNode>.findDestination(route: Route): NavigationNode? {
    val destination = firstOrNull { it.destinations == route::class }
    if (destination != null) {
        return destination
    }

    // Otherwise returns the first node, in order, whose type accepts the route, or null when none
    // does.
    return filter { it.destinations.isInstance(route) }
        .firstOrNull()
}
