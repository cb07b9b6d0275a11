/*
 * Keeps outgoing messages in one in-memory list, ordered by createdAt. Saving replaces an entry
 * with the same messageId and then re-sorts, so pollMessage always takes the oldest message.
 * Nothing here is persisted, so the queue is empty again after each new instance.
 */
package com.synevik.library.repository.remote.messages

import android.util.Log
import androidx.annotation.CheckResult
import com.synevik.library.repository.remote.messages.model.MessageOutModel

internal class MessageSenderCacheImpl : MessageSenderCache {

    private val queue = arrayListOf<MessageOutModel>()

    @CheckResult
    override suspend fun getMessages(): ArrayList<MessageOutModel> {
        // Returns the backing list itself, not a copy, so changes made through it change the
        // queue.
        return queue
    }

    override suspend fun saveMessage(model: MessageOutModel) {
        // Removing the old entry first keeps messageId unique, so saving again updates a message
        // instead of duplicating it.
        val index = queue.indexOfFirst { it.messageId == model.messageId }

        if (index >= 0) {
            queue.removeAt(index)
        }

        queue.add(model)

        if (queue.size > 1) {
            // sortBy is stable: if A and B share createdAt 100 and A was saved first, A stays
            // ahead of B.
            queue.sortBy { it.createdAt }
        }
        Log.d("MessageSenderCache", "Message saved: ${model.messageId}, queue size: ${queue.size}")
    }

    @CheckResult
    override suspend fun getMessagesByChatId(chatId: Int?): ArrayList<MessageOutModel> {
        val filteredMessages = arrayListOf<MessageOutModel>()
        
        queue.forEach { message ->
            if (message.chatId == chatId) {
                filteredMessages.add(message)
            }
        }
        
        return filteredMessages
    }

    override suspend fun deleteMessage(messageId: String?) {
        // A null messageId matches the first queued message with a null id, unlike removeMessage,
        // which returns null at once for a null id.
        val index = queue.indexOfFirst { it.messageId == messageId }
        
        if (index >= 0) {
            queue.removeAt(index)
            Log.d("MessageSenderCache", "Message deleted: $messageId, queue size: ${queue.size}")
        } else {
            Log.d("MessageSenderCache", "Message not found for deletion: $messageId")
        }
    }

    @CheckResult
    override suspend fun removeMessage(messageId: String?): MessageOutModel? {
        if (messageId == null) return null
        val index = queue.indexOfFirst { it.messageId == messageId }
        return if (index >= 0) {
            queue.removeAt(index)
        } else {
            null
        }
    }

    @CheckResult
    override suspend fun pollMessage(): MessageOutModel? {
        return if (queue.isEmpty()) {
            null
        } else {
            // Index 0 holds the smallest createdAt, because every save re-sorts the list.
            queue.removeAt(0)
        }
    }

    override suspend fun clearQueue() {
        queue.clear()
        Log.d("MessageSenderCache", "Cache cleared, queue size: ${queue.size}")
    }

    override suspend fun deleteNewChatMessages() {
        // Removes by payload type, so every message whose payload is MGenericDelayedMessage is
        // dropped whatever its chat.
        queue.removeAll { message -> message.payload is MGenericDelayedMessage }
        Log.d("MessageSenderCache", "All new chat messages deleted, queue size: ${queue.size}")
    }
}
