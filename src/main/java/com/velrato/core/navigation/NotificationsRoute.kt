/*
 * Groups two parcelable notification routes that carry only a requestKey, each with its own
 * default value.
 */
package com.velrato.core.navigation

import kotlinx.parcelize.Parcelize

object NotificationsRoute {

    /**
     * Its default requestKey differs from that of Notifications, so the two routes never share a
     * key unless one is passed in.
     */
    @Parcelize
    data class NotificationPermission(
        override val requestKey: String = "notifications_notification_permission"
    ) : Route

    @Parcelize
    data class Notifications(
        override val requestKey: String = "notifications_notifications"
    ) : Route
}
