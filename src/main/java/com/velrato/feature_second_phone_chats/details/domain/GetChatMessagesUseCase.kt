/*
 * Refreshes one conversation on the IO dispatcher. It fetches up to 30 messages, saves them into
 * the repository and returns what the repository then holds for the pair, not the raw fetched
 * page. Every failure comes back as an OperationResult instead of being thrown.
 */
package com.velrato.feature_second_phone_chats.details.domain

import com.velrato.feature_second_phone_chats.common.domain.ChatMsg
import com.velrato.lib_android_base.domain.OperationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetChatMessagesUseCase(
    private val networkService: ChatMessagesNetworkService,
    private val repository: ChatMessagesRepository,
) {

    suspend fun getChatMessages(pair: ChatMessagesRepository.ParticipantsPair): OperationResult<List<ChatMsg>> = withContext(Dispatchers.IO) {
        try {
            val messages = networkService.fetchMessages(30, pair.myNumber, pair.friendNumber)
            repository.saveMessages(pair, messages)
            return@withContext OperationResult.ResultSuccess(repository.getMessages(pair))
        } catch (e: Exception) {
            return@withContext OperationResult.fromException(e)
        }
    }
}
