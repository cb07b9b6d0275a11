/*
 * Supplies the concrete event handler for the notification permission screen and adds no members
 * of its own.
 */
package com.velrato.feature_notifications.notification_permission.ui

import com.velrato.feature_notifications.notification_permission.NotificationPermissionScreenEvents

class NotificationPermissionScreenEventsImpl: NotificationPermissionScreenEvents {
}
