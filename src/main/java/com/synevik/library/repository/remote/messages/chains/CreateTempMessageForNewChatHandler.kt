/*
 * One step in a chain of message handlers: it rebuilds the temporary display messages for a chat
 * from the cache of messages that failed to send. It reads the cached failed messages for the chat
 * and maps them to display items. It marks their attachment URIs as done in the upload warden and
 * emits one TempMessageDataCreated event. It then hands the original message to the next handler
 * through the base class, whose result it returns.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToMessageItemMapper
import com.synevik.library.repository.remote.messages.MessageSenderCache
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.UploadWarden
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.utils.constants.isNewChatId
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.flow.MutableSharedFlow

internal class CreateTempMessageForNewChatHandler(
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
        val chatId = message.chatId
        // When the id is a new-chat id, the handler reads no cache, records no URIs and emits
        // nothing; it only passes the message on.
        if (isNewChatId(chatId)) return super.handle(message, flow, owner)

        val unsuccessfulSendingMessages = messageSenderCache.getMessagesByChatId(chatId)
        val unsuccessfulSendingMessageDisplay = messageMapper.mapList(unsuccessfulSendingMessages)
        // Collects every URI string from all failed messages into one list, so a chat with two
        // cached messages holding one and two attachments adds three entries.
        val uriPathsAlreadySentForUnsuccessfulMessages = arrayListOf<String>()

        unsuccessfulSendingMessages.forEach { unsuccessfulMessage ->
            val messageUriPaths = unsuccessfulMessage.uris().map { data ->
                data.uri.toString()
            }
            uriPathsAlreadySentForUnsuccessfulMessages.addAll(messageUriPaths)
        }

        // The URIs are added before the event is emitted, so they are already in completedUris
        // when the event goes out.
        uploadWarden.completedUris.addAll(uriPathsAlreadySentForUnsuccessfulMessages)

        // The event carries the mapped cached messages, not the message being handled. It may hold
        // an empty list when nothing is cached.
        flow.emit(
            MessagesSender.SendEvent.TempMessageDataCreated(
                chatId = message.chatId,
                messages = unsuccessfulSendingMessageDisplay
            )
        )

        return super.handle(message, flow, owner)
    }
}
