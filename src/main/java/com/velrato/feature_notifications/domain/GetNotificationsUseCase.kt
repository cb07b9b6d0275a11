/*
 * Runs the notification fetch on the IO dispatcher and wraps the outcome in a Result2, so callers
 * get a value instead of an exception.
 */
package com.velrato.feature_notifications.domain

import app.model3.Result2
import com.velrato.core_network.data.mapThrowableToResult
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNotificationsUseCase(
    private val notificationsNetworkService: NotificationsNetworkService
) {
    suspend fun getNotifications(): Result2<List<Notification>> {
        return withContext(Dispatchers.IO) {
            try {
                val result = notificationsNetworkService.getNotifications()
                Result2.Success(result)
            } catch (e: Exception) {
                Timber.d(e)
                // Any Exception, including the missing-list one from the service, is logged at
                // debug level before mapThrowableToResult converts it.
                Result2.mapThrowableToResult(e)
            }
        }
    }
}
