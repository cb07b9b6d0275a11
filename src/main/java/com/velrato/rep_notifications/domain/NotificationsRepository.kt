/*
 * Contract for a notification count readable directly or as a flow that callers may also emit
 * into.
 */
package com.velrato.rep_notifications.domain

import kotlinx.coroutines.flow.MutableSharedFlow

interface NotificationsRepository {
    fun getNotificationsFlow() : MutableSharedFlow<Int>
    fun setNotificationsCount(count: Int)
    fun getNotificationsCount() : Int
}
