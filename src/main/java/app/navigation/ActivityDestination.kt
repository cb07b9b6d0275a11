/*
 * Registers a route class as opening an Activity with a request code; as a NavigationNode it
 * always reports overlay and back-handled, never top-level, full-screen presentation and no parent
 * route.
 */
package app.navigation

import android.app.Activity
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.Route
import kotlin.reflect.KClass

class ActivityDestination(
    val routeType: KClass<out Route>,
    val activity: KClass<out Activity>,
    val requestCode: Int,
) : NavigationNode {
    override val isOverlay: Boolean = true
    override val isBackHandled: Boolean = true
    override val isTopLevel: Boolean
        get() = false
    override val destinations: KClass<out Route> = routeType
    override val presentation: Presentation = Presentation.FullScreen
    override val parent: Route?
        get() = null
}
