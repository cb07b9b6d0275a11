// Stand-in for customer.io 4.x MessagingPushModuleConfig (not served here).
package io.customer.messagingpush

import io.customer.messagingpush.config.PushClickBehavior
import io.customer.messagingpush.data.communication.CustomerIONotificationCallback

class MessagingPushModuleConfig private constructor(
    val notificationCallback: CustomerIONotificationCallback?,
    val pushClickBehavior: PushClickBehavior,
) {
    class Builder {
        private var notificationCallback: CustomerIONotificationCallback? = null
        private var pushClickBehavior = PushClickBehavior.ACTIVITY_PREVENT_RESTART

        fun setNotificationCallback(callback: CustomerIONotificationCallback) = apply { notificationCallback = callback }

        /**
         * Stored, but this stub's push handler never reads it and always opens with fixed launch
         * flags.
         */
        fun setPushClickBehavior(behavior: PushClickBehavior) = apply { pushClickBehavior = behavior }

        fun build() = MessagingPushModuleConfig(notificationCallback, pushClickBehavior)
    }
}
