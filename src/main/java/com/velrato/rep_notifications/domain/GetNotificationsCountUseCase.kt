/*
 * Holds a notifications repository and declares no members of its own.
 */
package com.velrato.rep_notifications.domain

class GetNotificationsCountUseCase(
    val repository: NotificationsRepository
)
