/*
 * Passes navigation requests to a shared NavigationHost, always enqueuing commands through the
 * main-thread TaskRunner. External URL routes bypass the host and go to the string callback.
 * Commands for non-overlay destinations skip the throttle, while overlay, unresolved and pop-up-to
 * commands must pass NavigationThrottle first, and going back is never throttled. Results are read
 * from the RouteResultStore by request key.
 */
package app.common.callback

import app.nav.result.NavigationResult
import app.nav.result.RouteNavigator
import app.navigation.DestinationResolver
import app.navigation2.NavigationHost
import com.velrato.core.navigation.ExternalRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.Route
import com.velrato.core.navigation.impl.engine.RouteResultStore
import navigation.command.NavigationCommand
import navigation.command.NavigationThrottle
import navigation.command.ScreenRegistry
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

internal class NavigatorImpl(
    private val host: NavigationHost,
    private val throttle: NavigationThrottle,
    private val results: RouteResultStore,
    private val externalOpener: StringCallback,
    private val mainThread: TaskRunner,
    private val registry: ScreenRegistry,
) : RouteNavigator {

    override fun navigate(route: Route, mode: NavMode, popUpTo: KClass<out Route>?) {
        // Returning here means URL routes never reach the registry or the host.
        if (route is ExternalRoute.Url) {
            externalOpener.onValue(route.url)
            return
        }
        val command = NavigationCommand.NavigateCommand(route = route, mode = mode, popUpTo = popUpTo)
        // A null result takes the throttled path, the same as an overlay destination.
        val destination = DestinationResolver.findDestination(registry.specs, route)
        // Non-overlay destinations are posted straight to the main thread without throttling.
        if (destination != null && !destination.isOverlay) {
            mainThread.post { host.enqueue(command) }
        } else {
            dispatch(command)
        }
    }

    override fun navigateUp() {
        mainThread.post { host.enqueue(NavigationCommand.BackCommand) }
    }

    override fun popUpTo(routeType: KClass<out Route>, inclusive: Boolean, fallback: Route?) {
        dispatch(NavigationCommand.BackToCommand(routeType, inclusive, fallback))
    }

    /**
     * A rejected command is only logged at verbose level and dropped, so the caller gets no
     * signal.
     */
    private fun dispatch(command: NavigationCommand) {
        when {
            !throttle.allow(command) -> Timber.v("NavigatorImpl: throttled, ignoring $command")
            else -> mainThread.post { host.enqueue(command) }
        }
    }

    override fun observeResult(requestKey: String): Flow<NavigationResult> = results.observe(requestKey)
}
