/*
 * Adapts EsimApiService calls to the chat domain. sendMsg posts an SMS body and returns the
 * account balance paired with the new message id. getChats turns the server chat list into Chat
 * objects with relative times, splitting the two phones by message direction. deleteChat reports
 * success only on a 200 status. The suspend functions that read a data payload throw when the
 * response has none.
 */
package com.velrato.feature_second_phone_chats.common.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.SpMessageBody
import com.velrato.core_resources.formatRelativeTime
import com.velrato.feature_second_phone_chats.common.domain.Chat
import com.velrato.feature_second_phone_chats.common.domain.ChatsNetworkService
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.rep.numbers.domain.toPhoneProviderJson

internal class ChatsNetworkServiceImpl constructor(
    private val esimApiService: EsimApiService
) : ChatsNetworkService {

    override suspend fun sendMessage(fromPhone: String, toPhone: String, message: String, phoneProvider: PhoneProvider): Pair<Double, Int> {
        val response = esimApiService.sendSms(
            SpMessageBody(
                to = toPhone,
                from = fromPhone,
                body = message,
                null,
                provider = phoneProvider.toPhoneProviderJson(),
            )
        )

        // A missing payload counts as failure, so the caller gets an exception rather than a
        // default balance.
        val data = response.data ?: throw Exception("Error while sending SMS")

        // Falls back to -1 when the response carries no message id
        val msgId = try {
            data.message.id
        } catch (e: Exception) {
            -1
        }

        // The balance comes first and the message id second, for example 4.5 to 812, or 4.5 to -1
        // when no id could be read.
        return data.balance to msgId
    }

    override suspend fun fetchChats(): List<Chat> {
        val response = esimApiService.getChats()
        val chatsJson = response.data ?: throw Exception(response.message ?: "")

        return chatsJson.chats.map {
            val time = it.createdAt.formatRelativeTime()
            // Direction and read state arrive as integers, and only 1 counts as true, so 0 or any
            // other value means outgoing or unread.
            val isIncoming = it.isIncoming == 1

            // For incoming messages the sender is the companion
            Chat(
                id = it.id,
                companionPhone = if (isIncoming) it.fromPhone else it.recipientPhone,
                myPhone = if (isIncoming) it.recipientPhone else it.fromPhone,
                isIncoming = isIncoming,
                isRead = it.read == 1,
                lastMsg = it.body,
                lastMsgDate = time,
                null
            )
        }
    }

    override suspend fun deleteChat(fromPhone: String, toPhone: String): Boolean {
        // Any status other than exactly 200 returns false rather than throwing.
        return esimApiService.deleteChat(fromPhone, toPhone).status == 200
    }
}
