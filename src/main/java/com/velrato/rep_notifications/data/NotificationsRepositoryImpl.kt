/*
 * Keeps the latest notification count in a field and broadcasts each new count on a shared flow,
 * emitting from the injected app-wide scope.
 */
package com.velrato.rep_notifications.data

import com.velrato.rep_notifications.domain.NotificationsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class NotificationsRepositoryImpl(
    private val appScope: CoroutineScope
) : NotificationsRepository {

    /**
     * The default shared flow has no replay, so a collector that subscribes later misses earlier
     * counts.
     */
    private val notificationsFlow = MutableSharedFlow<Int>()
    private var notificationsCount: Int = 0

    override fun getNotificationsFlow(): MutableSharedFlow<Int> = notificationsFlow

    override fun setNotificationsCount(count: Int) {
        // Stored before the launch, so getNotificationsCount returns the new value at once, even
        // before the emit runs.
        notificationsCount = count
        appScope.launch {
            notificationsFlow.emit(count)
        }
    }

    override fun getNotificationsCount(): Int = notificationsCount

}
