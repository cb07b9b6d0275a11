/*
 * Turns the messages cached for sending in one chat into display models and flags each one as
 * unsent.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.messages.MessageOutModelToMessageItemMapper
import com.synevik.library.repository.remote.messages.MessageSenderCache
import com.synevik.library.ui.models.messages.MessageModel

internal class GetUnsentMessagesUseCase(
    private val messageSenderCache: MessageSenderCache,
    private val messageOutItemMapper: MessageOutModelToMessageItemMapper,
) : UseCase {

    suspend fun getUnsentMessages(chatId: Int): MutableList<MessageModel> {
        val items = messageOutItemMapper mapList messageSenderCache.getMessagesByChatId(chatId)
        // The flag is set on the mapped items, so every returned model reads as unsent.
        items.forEach { it.isUnsent = true }
        return items
    }
}
