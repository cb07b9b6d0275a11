/*
 * Holds navigation directions for the notifications screen and cannot be instantiated.
 */
package com.velrato.feature_notifications.presentation

class NotificationsScreenFragmentDirections private constructor() {
  companion object
}
