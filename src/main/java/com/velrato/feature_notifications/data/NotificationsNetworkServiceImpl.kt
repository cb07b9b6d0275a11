/*
 * Fetches notifications from the eSIM API and turns each raw entry into a domain Notification,
 * throwing when the response holds no notification list.
 */
package com.velrato.feature_notifications.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_resources.formatMessageDate
import com.velrato.feature_notifications.domain.Notification
import com.velrato.feature_notifications.domain.NotificationsNetworkService
import com.velrato.core_network.data.responses.NumberTypeJson

class NotificationsNetworkServiceImpl(private val esimApiService: EsimApiService) :
    NotificationsNetworkService {
    override suspend fun getNotifications(): List<Notification> {
        val response = esimApiService.getNotifications()
        // A missing data block or list becomes an exception carrying the server message, or an
        // empty message, so callers never get a silent empty list.
        val notifications = response.data?.notifications
            ?: throw Exception(response.message ?: "")
        return notifications.map {
            // The number falls back from fromPhone to from to an empty string, and isRead holds
            // only when read equals 1.
            Notification(
                number = it.fromPhone ?: it.from ?: "",
                date = it.startTime.formatMessageDate(),
                isLocal = it.numberType == NumberTypeJson.LOCAL,
                isSms = it.type == "sms",
                isRead = it.read == 1,
                countryCode = it.countryCode,
                myPhone =  it.userPhone ?: ""
            )
        }
    }
}
