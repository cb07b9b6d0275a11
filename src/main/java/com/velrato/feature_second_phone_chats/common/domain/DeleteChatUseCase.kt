/*
 * Removes a conversation from local storage and then from the server, on the IO dispatcher.
 */
package com.velrato.feature_second_phone_chats.common.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteChatUseCase(
    private val repository: ChatsRepository,
    private val networkService: ChatsNetworkService,
) {
    suspend fun deleteChat(
        myPhone: String,
        companionPhone: String
    ) = withContext(Dispatchers.IO) {
        // Runs first, so the cache loses the chat even if the network call then throws.
        repository.removeChat(myPhone, companionPhone)
        networkService.deleteChat(myPhone, companionPhone)
    }
}
