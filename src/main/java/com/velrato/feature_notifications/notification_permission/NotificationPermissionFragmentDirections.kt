/*
 * Uninstantiable holder whose companion object declares no navigation actions.
 */
package com.velrato.feature_notifications.notification_permission

class NotificationPermissionFragmentDirections private constructor() {
  companion object
}
