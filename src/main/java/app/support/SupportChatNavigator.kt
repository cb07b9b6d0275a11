/*
 * Each message received, null included, becomes a push of a SupportChat route that carries the
 * message, enqueued on host.
 */
package app.support

import app.navigation2.NavigationHost
import app.nav.result.MessageListener2
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.SupportChatRoute
import navigation.command.NavigationCommand

/**
 * Bridges [MessageListener2] → a support chat route pushed onto the [NavigationHost].
 */
class SupportChatNavigator(
    val host: NavigationHost,
) : MessageListener2 {
    override fun onMessage(message: String?) {
        host.enqueue(NavigationCommand.NavigateCommand(SupportChatRoute.SupportChat(message), NavMode.Push))
    }
}
