/*
 * Remote calls: fetch one conversation's messages, and delete one by id.
 */
package com.velrato.feature_second_phone_chats.details.domain

import com.velrato.feature_second_phone_chats.common.domain.ChatMsg

interface ChatMessagesNetworkService {
    suspend fun fetchMessages(chatId: Int, phone: String, friendPhone: String): List<ChatMsg>
    suspend fun deleteMessage(id: Int)
}
