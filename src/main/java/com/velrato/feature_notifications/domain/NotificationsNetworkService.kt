/*
 * Abstracts fetching the notification list as a single suspending call.
 */
package com.velrato.feature_notifications.domain

interface NotificationsNetworkService {
    suspend fun getNotifications(): List<Notification>
}
