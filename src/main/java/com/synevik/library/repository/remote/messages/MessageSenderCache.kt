/*
 * Defines the contract for the queue of outgoing messages: adding, looking up, removing, taking
 * the next message and clearing. All operations are suspend functions, so they are called from
 * coroutines.
 */
package com.synevik.library.repository.remote.messages

import androidx.annotation.CheckResult
import com.synevik.library.repository.remote.messages.model.MessageOutModel

/**
 * Message ids are nullable String and chat ids nullable Int here, so each implementation decides
 * how a null id is matched.
 */
internal interface MessageSenderCache {
    
    /**
     * Получает все сообщения в очереди
     */
    @CheckResult
    suspend fun getMessages(): ArrayList<MessageOutModel>
    
    /**
     * Сохраняет сообщение в очереди
     */
    suspend fun saveMessage(model: MessageOutModel)
    
    /**
     * Получает сообщения для конкретного чата
     */
    @CheckResult
    suspend fun getMessagesByChatId(chatId: Int?): ArrayList<MessageOutModel>
    
    /**
     * Удаляет сообщение из очереди
     */
    suspend fun deleteMessage(messageId: String?)

    /**
     * Удаляет сообщение из очереди и возвращает его
     */
    @CheckResult
    suspend fun removeMessage(messageId: String?): MessageOutModel?
    
    /**
     * Извлекает следующее сообщение для отправки.
     *
     * Возвращает первое сообщение в очереди
     * и удаляет его из очереди. Возвращает null, если очередь пуста.
     */
    @CheckResult
    suspend fun pollMessage(): MessageOutModel?

    /**
     * Очищает весь кеш сообщений
     */
    suspend fun clearQueue()

    /**
     * Удаляет из очереди все сообщения для создания нового чата
     */
    suspend fun deleteNewChatMessages()
}
