/*
 * Handles notification actions for a pair of phone numbers. The primary action starts an outgoing
 * call through the call launcher's own navigator. The secondary action opens the chat for those
 * numbers through the shared navigator.
 */
package app.navigation.flow

import activecall.ActiveCallDependencies
import app.notifications3.NotificationCallback
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.CallRoute
import com.velrato.core.navigation.SecondPhoneRoute

class PhoneCallNavigator(
    val navigator: RouteNavigator,
    val secondPhoneCallLauncher: ActiveCallDependencies
): NotificationCallback {
    override fun onPrimaryAction(myPhone: String, friendPhone: String) {
        secondPhoneCallLauncher.navigator.navigate(
            CallRoute.OutgoingCall(myPhone, friendPhone, "call_outgoing_call")
        )
    }

    override fun onSecondaryAction(myPhone: String, friendPhone: String) {
        // The third chat argument is passed as null.
        navigator.navigate(SecondPhoneRoute.ChatDetails(myPhone, friendPhone, null))
    }
}
