/*
 * Routes outgoing broadcast replies. Messages not flagged as broadcast go to the next handler
 * through the base class. A broadcast message is posted as a reply to its broadcast chat, removed
 * from the local send cache and announced as a ChatCreated event, and it is not passed further
 * down the chain.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToSendModelMapper
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.api.MessageSenderApi
import com.synevik.library.repository.remote.messages.MessageSenderCache
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.flow.MutableSharedFlow

class ReplyBroadcastChatHandler(
    api: HcApi,
    private val messageSenderCache: MessageSenderCache,
    private val logger: HcLogger,
) : BaseMessageHandler() {

    private val messageSenderApi: MessageSenderApi = api

    override suspend fun handle(
        message: MessageOutModel,
        flow: MutableSharedFlow<MessagesSender.SendEvent>,
        owner: LifecycleOwner,
    ): Boolean {
        if (!message.isBroadcast) {
            return super.handle(message, flow, owner)
        }

        logger.debug("reply broadcast chat")
        // The request body always carries the mapped message, and it adds a department entry only
        // when the message has a non-null department.
        val body = hashMapOf<String, Any>("message" to MessageOutModelToSendModelMapper().map(message))
        message.department?.let { body["department"] = it }

        val response = messageSenderApi.replyBroadcastChatAsync(message.chatId, body)
        // The message is removed from the cache only after the API call returns, so a throwing
        // call leaves it cached.
        messageSenderCache.deleteMessage(message.localId)
        // The event takes the chat id and chat from the server response, not the local message.
        val newMessageEvent = MessagesSender.SendEvent.ChatCreated(
            response.chat.id,
            response.chat,
            emptyList()
        )

        flow.emit(newMessageEvent)
        return true
    }

}
