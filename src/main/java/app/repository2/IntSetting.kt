package app.repository2

/** The unread notifications count (set, read, observed), under the name its use cases import: rep_notifications' store. */
typealias IntSetting = com.velrato.rep_notifications.domain.NotificationsRepository
