/*
 * Declares remote chat operations: fetch all chats, delete a conversation by its two numbers, send
 * text via a provider.
 */
package com.velrato.feature_second_phone_chats.common.domain

import com.velrato.rep.numbers.domain.PhoneProvider

interface ChatsNetworkService {
    suspend fun fetchChats(): List<Chat>
    suspend fun deleteChat(myPhone: String, companionPhone: String): Boolean
    suspend fun sendMessage(fromPhone: String, toPhone: String, message: String, phoneProvider: PhoneProvider): Pair<Double, Int>
}
