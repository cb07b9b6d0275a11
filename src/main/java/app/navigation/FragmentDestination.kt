/*
 * Describes a route shown as a Fragment with a chosen Presentation. The NavigationNode flags come
 * from constructor options: isOverlay from retained, isBackHandled from persistent, isTopLevel
 * from transparent. With defaults that gives overlay and back-handled true, top-level false, and
 * parent is always null.
 */
package app.navigation

import androidx.fragment.app.Fragment
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.Route
import kotlin.reflect.KClass

class FragmentDestination(
    val routeType: KClass<out Route>,
    override val presentation: Presentation,
    val fragment: KClass<out Fragment>,
    val persistent: Boolean = true,
    val transparent: Boolean = false,
    val retained: Boolean = true,
) : NavigationNode {
    override val isOverlay: Boolean = retained
    override val isBackHandled: Boolean = persistent
    override val isTopLevel: Boolean = transparent
    override val destinations: KClass<out Route> = routeType
    override val parent: Route?
        get() = null
}
