/*
 * Sends an update request for messages that already carry a server id and reports the returned
 * message on the shared flow as a MessagesSent event. Models with a negative messageId, and
 * responses holding no message, go to the next handler in the chain.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.repository.remote.messages.model.MessageUpdateModel
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.flow.MutableSharedFlow

internal class UpdateMessageModelHandler(
    private val api: HcApi,
    private val messageMapper: NMessageToMessageItemMapper,
    logger: HcLogger
) : BaseMessageHandler() {

    override suspend fun handle(model: MessageOutModel, flow: MutableSharedFlow<Any>, owner: LifecycleOwner): Boolean {
        val messageId = model.messageId
        // A negative id means the message has not been sent yet
        return if (messageId < 0) super.handle(model, flow, owner)
        else {
            val body = MessageUpdateModel(model.messageId)
            val chatId = model.chatId
            // Reached only for a messageId of zero or above: 12 comes here, while -1 was passed on
            // without a request.
            val response = api.updateMessageAsync(chatId, messageId, body)
            response.message?.let {
                val messageModel = messageMapper.map(it)
                val event = MessagesSender.SendEvent.MessagesSent(chatId, messageModel)
                flow.emit(event)
                // Returning true without calling super ends the chain once the update succeeds.
                true
            } ?: super.handle(model, flow, owner)
        }
    }
}
