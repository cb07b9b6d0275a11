/*
 * Remote calls: fetch up to a limit of one conversation's messages, and delete one by id.
 */
package com.velrato.feature_second_phone_chats.details.domain

interface ChatMessagesNetworkService {
    suspend fun fetchMessages(limit: Int, friendNumber: String, myNumber: String): Any?
    suspend fun deleteMessage(id: Int)
}
