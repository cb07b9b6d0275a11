/*
 * Turns each mapped deeplink result into a navigation command queued on the host, copying its
 * route, mode and skip-if-on-top flag unchanged.
 */
package app.common.callback

import app.navigation2.NavigationHost
import navigation.command.NavigationCommand

class DeeplinkHandler(
    private val host: NavigationHost,
) : ResultCallback {

    override fun onResult(deeplink: MappedDeeplink) {
        host.enqueue(
            NavigationCommand.NavigateCommand(
                route = deeplink.route,
                mode = deeplink.mode,
                skipIfOnTop = deeplink.skipIfOnTop,
            ),
        )
    }
}
