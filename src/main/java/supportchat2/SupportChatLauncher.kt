/*
 * Opens the support chat when a message arrives, passing the message, which may be null, as the
 * thread id.
 */
package supportchat2

import app.nav.result.MessageListener2
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.SupportChatRoute

class SupportChatLauncher(private val navigator: RouteNavigator) : MessageListener2 {
    override fun onMessage(message: String?) {
        navigator.navigate(SupportChatRoute.SupportChat(threadId = message))
    }
}
