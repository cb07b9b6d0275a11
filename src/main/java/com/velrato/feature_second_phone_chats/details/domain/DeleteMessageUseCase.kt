/*
 * Deletes one chat message on the IO dispatcher. A message whose id is -1 is only marked deleted
 * locally by its localId. Any other message is deleted on the server first and then marked deleted
 * locally by its server id.
 */
package com.velrato.feature_second_phone_chats.details.domain

import com.velrato.feature_second_phone_chats.common.domain.ChatMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteMessageUseCase(
    private val networkService: ChatMessagesNetworkService,
    private val repository: ChatMessagesRepository,
) {
    suspend fun deleteMessage(myNumber: String, friendNumber: String, msg: ChatMsg) = withContext(Dispatchers.IO) {
        val pair = ChatMessagesRepository.ParticipantsPair(myNumber, friendNumber)
        // the message has no server id - only remove it from the local store
        if (msg.id == -1) {
            repository.markDeleted(pair, null, msg.localId)
            return@withContext
        }

        // If this call throws, markDeleted is skipped and the exception reaches the caller, so the
        // local copy stays.
        networkService.deleteMessage(msg.id)
        repository.markDeleted(pair, msg.id, null)
    }
}
