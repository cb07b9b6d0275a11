/*
 * Adapts a fragment into a two-phone callback that forwards both numbers to its navigator's
 * primary action.
 */
package app.notifications3

import com.velrato.feature_notifications.presentation.NotificationsScreenFragment

class NotificationCallHandler(private val fragment: NotificationsScreenFragment) : (String, String) -> Unit {
    override fun invoke(myPhone: String, friendPhone: String) {
        // Read on every call, so the fragment's current navigator is used.
        val navigator = fragment.navigator

        navigator.onPrimaryAction(myPhone, friendPhone)
    }

}
