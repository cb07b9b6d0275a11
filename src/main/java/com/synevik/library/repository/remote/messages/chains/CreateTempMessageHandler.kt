/*
 * One step in a chain of message handlers: it turns the outgoing message into temporary display
 * data. It records the message's attachment URIs as completed in the upload warden. It then emits
 * a TempMessageDataCreated event for the chat and hands the message to the next handler through
 * the base class.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToMessageItemMapper
import com.synevik.library.repository.remote.messages.MessageSenderCache
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.UploadWarden
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.flow.MutableSharedFlow

internal class CreateTempMessageHandler(
    messageOutItemMapper: MessageOutModelToMessageItemMapper,
    private val uploadWarden: UploadWarden,
    private val messageSenderCache: MessageSenderCache,
    logger: HcLogger
) : BaseMessageHandler() {

    private val messageMapper = messageOutItemMapper

    override suspend fun handle(
        message: MessageOutModel,
        flow: MutableSharedFlow<Any>,
        owner: LifecycleOwner
    ): Boolean {
        // URIs are stored as strings, so completedUris holds whatever uri.toString() returns for
        // each attachment.
        val uriPaths = message.uris().map { data -> data.uri.toString() }
        uploadWarden.completedUris.addAll(uriPaths)

        val chatId = message.chatId
        // The single outgoing message is mapped to a list, which matches the list type the event
        // expects.
        val messageDisplay = messageMapper.mapToList(message)

        flow.emit(
            MessagesSender.SendEvent.TempMessageDataCreated(
                chatId = chatId,
                messages = messageDisplay
            )
        )

        // The result of the whole chain comes from the base class.
        return super.handle(message, flow, owner)
    }
}
