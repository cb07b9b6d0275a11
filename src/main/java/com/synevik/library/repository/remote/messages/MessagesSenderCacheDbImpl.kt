/*
 * Keeps a database-backed queue of outgoing messages, converting each MessageOutModel into a
 * database row on save and each row back into a MessageOutModel on every read. Callers save
 * messages, read them back per chat, for new chats or the last one, and remove them by id, by
 * new-chat batch or all at once.
 */
package com.synevik.library.repository.remote.messages

import android.util.Log
import com.synevik.library.repository.models.mappers.messages.cache.MessageOutModelFromDbMapper
import com.synevik.library.repository.models.mappers.messages.cache.MessageOutModelToDbMapper
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.repository.storage.database.dao.MessagesDao
import com.synevik.library.utils.constants.isValidId

internal class MessagesSenderCacheDbImpl(
    private val messagesDao: MessagesDao,
    private val dbMapper: MessageOutModelToDbMapper,
    private val mapper: MessageOutModelFromDbMapper,
) : MessageSenderCache {

    override suspend fun getAllNewChatMessages(): List<MessageOutModel> {
        return messagesDao.getAllNewChatMessages().map { mapper.map(it) }
    }

    override suspend fun getMessages(chatId: Int?): List<MessageOutModel> {
        // A null or invalid chatId falls back to querying chat id -1, so the `!!` only runs after
        // isValidId has passed.
        return (if (chatId.isValidId()) {
            messagesDao.getMessages(chatId!!)
        } else {
            messagesDao.getMessages(-1)
        }).map { mapper.map(it) }
    }

    override suspend fun saveMessage(message: MessageOutModel) {
        val messageDb = dbMapper.map(message)
        messagesDao.insertMessage(messageDb)
        Log.d(
            "MessagesSenderCache",
            "Message saved: $message\n$messageDb"
        )
    }

    override suspend fun deleteNewChatMessages() {
        messagesDao.deleteNewChatMessages()
    }

    override suspend fun clearQueue() {
        messagesDao.deleteAllMessages()
    }

    /**
     * Reading does not delete the row here; a null result from the DAO skips mapping, and the log
     * line runs either way.
     */
    override suspend fun popAnyLastMessage(): MessageOutModel? {
        return messagesDao.getAnyLastMessage()
            ?.let { mapper.map(it) }
            .also {
                Log.d("MessagesSenderCache", "Message last popped: $it")
            }
    }

    override suspend fun deleteMessage(messageId: String) {
        messagesDao.deleteMessage(messageId)
    }

    override suspend fun popMessage(messageId: String?): MessageOutModel? {
        // A null id returns null without touching the database.
        if (messageId == null) return null
        return messagesDao.getMessage(messageId)
            ?.let { mapper.map(it) }
    }

}
