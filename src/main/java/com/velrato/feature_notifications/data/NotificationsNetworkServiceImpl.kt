package com.velrato.feature_notifications.data

import locale.formatMessageDate
import app.network.api.ApiService
import app.notification.DataLoader
import app.notification.Notification2
import com.velrato.core_network.data.responses.NumberTypeJson

class NotificationsNetworkServiceImpl(private val esimApiService: ApiService) :
    DataLoader {
    override suspend fun load(): List<Notification2> {
        val response = esimApiService.getNotifications()
        // Missing data or notifications fails the whole load, using the server message or an empty
        // one.
        val notifications = response.data?.notifications
            ?: throw Exception(response.message ?: "")
        return notifications.map {
            // Sender prefers fromPhone over from; only read == 1 counts as read.
            Notification2(
                from = it.fromPhone ?: it.from ?: "",
                date = formatMessageDate(it.startTime),
                isLocal = it.numberType == NumberTypeJson.LOCAL,
                isSms = it.type == "sms",
                isRead = it.read == 1,
                countryCode = it.countryCode,
                userPhone =  it.userPhone ?: ""
            )
        }
    }
}
