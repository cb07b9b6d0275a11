/*
 * Declares the single forward step the permission screen takes.
 */
package com.velrato.feature_notifications.notification_permission

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface NotificationPermissionNavigator : NavControllerHolder {
    fun navigateNext()
}
