/*
 * Fetches a chat's message history for one phone pair from the API, maps each returned entry into
 * a ChatMsg, and returns the list newest-first; it also passes message deletion straight through
 * to the API.
 */
package com.velrato.feature_second_phone_chats.details.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.SpMessageHistoryBody
import com.velrato.core_network.data.responses.ChatMessagesResponseJson
import com.velrato.core_resources.formatMessageTime
import com.velrato.feature_second_phone_chats.common.domain.ChatMsg
import com.velrato.feature_second_phone_chats.details.domain.ChatMessagesNetworkService

class ChatMessagesNetworkServiceImpl(private val esimApiService: EsimApiService) : ChatMessagesNetworkService {
    override suspend fun fetchMessages(chatId: Int, phone: String, friendPhone: String): List<ChatMsg> {
        val response = esimApiService.getChatHistory(SpMessageHistoryBody(chatId, null, friendPhone = friendPhone, myPhone = phone))
        // If the response has no data or no chat list, an Exception is thrown carrying the server
        // message, or empty text when there is none.
        val msgs = response.data?.chat?.map {
            val date = it.createdAt.formatMessageTime()
            // Server messages get localId 0 and status Sent; their id is never -1, so the
            // repository later matches them by server id.
            ChatMsg(
                id = it.id,
                localId = 0,
                text = it.body,
                mms = it.mms?.map { attachment -> ChatMsg.Mms(url = attachment.url, isVideo = attachment.type == ChatMessagesResponseJson.MmsTypeJson.Video) } ?: listOf(),
                status = ChatMsg.MsgStatus.Sent,
                fromPhone = it.fromPhone,
                isIncoming = it.fromPhone == friendPhone,
                date = it.createdAt,
                formattedDate = date
            )
        } ?: throw Exception(response.message ?: "")
        // Sorted descending by createdAt, so index 0 is the latest message, the same end where the
        // repository's addMessage inserts.
        return msgs.sortedByDescending { it.date }
    }

    override suspend fun deleteMessage(messageId: Int) {
        esimApiService.deleteMessage(messageId)
    }
}
