/*
 * A final chain handler that logs an outgoing message as JSON and reports it as sent. It maps the
 * message to a send model for logging. It then emits a MessagesSent event built from the parsed
 * display items and returns true, without calling the base handler.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToSendModelMapper
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.flow.MutableSharedFlow

internal class DebugSendMessageModelHandler(
    private val messageMapper: MessageOutModelToMessageItemMapper,
    private val logger: HcLogger
) : BaseMessageHandler() {

    override suspend fun handle(
        message: MessageOutModel,
        flow: MutableSharedFlow<Any>,
        owner: LifecycleOwner
    ): Boolean {
        logger.debug("send message")
        // A new mapper is created on each call; the send model it builds is used only for logging.
        val mapper = MessageOutModelToSendModelMapper()
        val sendModel = mapper.map(message)

        // Logs either the raw out model or the mapped send model
        if (message.shouldLogOutModel()) {
            logger.validateMessage(Gson().toJson(message))
        } else {
            logger.validateMessage(Gson().toJson(sendModel))
        }

        val chatId = message.chatId
        // The display items come from the out model itself, not from the send model.
        val messagesDisplay = messageMapper.parse(message)
        flow.emit(
            MessagesSender.SendEvent.MessagesSent(
                chatId = chatId,
                messages = messagesDisplay
            )
        )

        // Returning true without calling super.handle ends the chain at this handler.
        return true
    }
}
