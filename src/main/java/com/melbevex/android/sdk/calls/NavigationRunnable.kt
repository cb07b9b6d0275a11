/*
 * Runs one of four deferred actions on a single untyped argument, chosen by an integer selector.
 * Selectors 0 to 2 go to a peer connection core, a Kotlin lambda, or a j_2 callback given null.
 * Any other value treats the argument as a NavigatorImpl and requests a back navigation. That
 * branch first works out the presentation of the topmost destination. When it is an overlay, the
 * back command is enqueued without consulting the throttle; otherwise the throttle may drop it.
 */
package com.melbevex.android.sdk.calls

import com.velrato.core.navigation.Presentation
import navigation.command.NavigationCommand
import controllers.FragmentHost
import app.navigation.DestinationResolver
import h2.j_2
import app.navigation2.NavigationHost
import app.common.callback.NavigatorImpl

/**
 * Runs one of several deferred actions chosen by [selector] with one argument.
 */
internal class NavigationRunnable(
    val some: Any,
    val selector: Int
) : Runnable {

    override fun run() {
        when (selector) {
            0 -> {

                val pc = some as PCStreamCore
                PCStreamCore.dispatchRenegotiationNeeded(pc)

            }

            1 -> {

                val callback =
                    some as () -> Unit
                callback.invoke()

            }

            2 -> {
                val callback = some as j_2<Any?, *>
                // onResult receives null, so the callback must accept a missing result.
                callback.onResult(null)
            }

            else -> {

                val navigator = some as NavigatorImpl
                val host = navigator.host

                // Determine top-level presentation for the active destination
                val presentation: Presentation? = run {
                    // Without an active controller or fragment host, the presentation is null,
                    // which counts as not an overlay, so the throttle applies.
                    val ctrl = host.activeHost ?: return@run null
                    val fm2 = host.fragmentHost ?: return@run null

                    // The search walks from the last fragment backwards, skipping excluded
                    // fragments and those without a route, so the most recently added routed
                    // fragment wins.
                    val top = fm2.fragments().findLast { !fm2.isExcluded(it) && FragmentHost.routeOf(it) != null }
                    val route = top?.let { FragmentHost.routeOf(it) }

                    if (route != null) {
                        val reg = host.registry
                        val spec = DestinationResolver.findDestination(reg.specs, route)
                        if (spec != null) return@run spec.presentation
                    }
                    // fall back to the spec of the current destination id
                    val id = ctrl.currentDestinationId() ?: return@run null
                    // The id is narrowed to Int to index specsById; an unknown id also yields a
                    // null presentation.
                    host.specsById[id.toInt()]?.presentation
                }

                val isOverlay = presentation != null && NavigationHost.isOverlay(presentation)
                if (!isOverlay && !navigator.throttle.allow(NavigationCommand.BackCommand)) {
                    jo.a_2.a.b("NavigatorImpl: throttled, ignoring ${NavigationCommand.BackCommand}")
                    return
                }

                // Reached either for overlays, which skip the throttle, or after the throttle
                // allowed the command.
                host.enqueue(NavigationCommand.BackCommand)

            }
        }
    }
}
