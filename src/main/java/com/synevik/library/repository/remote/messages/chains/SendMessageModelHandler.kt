/*
 * Posts new, non-edit messages to the chat through the API as one link of a handler chain. A
 * returned message replaces the locally cached copy and is announced on the shared flow, then the
 * model moves on to the next handler.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToSendModelMapper
import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.messages.MessageSenderCache
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

internal class SendMessageModelHandler(
    private val api: HcApi,
    private val messageItemMapper: NMessageToMessageItemMapper,
    private val messageSenderCache: MessageSenderCache,
    private val logger: HcLogger
) : BaseMessageHandler() {

    override suspend fun handle(model: MessageOutModel, flow: MutableSharedFlow<Any>, owner: LifecycleOwner): Boolean = coroutineScope {
        logger.log("send message")
        // Edited messages are handled further down the chain
        if (model.isEdit()) super.handle(model, flow, owner)
        else {
            val chatId = model.chatId
            val sendModel = MessageOutModelToSendModelMapper().map(model)
            // If this call throws, nothing below runs, so the cached local copy stays in place and
            // no event is emitted.
            val sendResponse = api.sendMessageAsync(chatId, sendModel)
            sendResponse.message?.let {
                messageSenderCache.deleteMessage(model.localId)
                val messageModel = messageItemMapper.map(it)
                val event = MessagesSender.SendEvent.MessagesSent(chatId, messageModel)
                flow.emit(event)
                // The labelled return is needed inside let; without it the result of super.handle
                // would be dropped and the block would fall through to true.
                return@coroutineScope super.handle(model, flow, owner)
            }
            // Reached only when the response carries no message: nothing is emitted, the cache is
            // untouched and the chain stops here.
            true
        }
    }
}
