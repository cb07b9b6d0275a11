package app.navigation

import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.Route
import kotlin.reflect.KClass

interface NavigationNode {
    val destinations: KClass<out Route>
    val isOverlay: Boolean
    val isBackHandled: Boolean
    val isTopLevel: Boolean
    val presentation: Presentation

    /**
     * parent is the only member that is nullable.
     */
    val parent: Route?
}
