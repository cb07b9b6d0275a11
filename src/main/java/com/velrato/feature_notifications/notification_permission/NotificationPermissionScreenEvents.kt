/*
 * Declares the continue-click callback with an empty default body.
 */
package com.velrato.feature_notifications.notification_permission

interface NotificationPermissionScreenEvents {
    fun onContinueClicked() {}
}
