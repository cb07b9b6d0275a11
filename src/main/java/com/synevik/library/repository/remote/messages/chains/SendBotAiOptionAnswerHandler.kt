/*
 * Sends the user's chosen bot option. It reads the option index, deletes the cached message and
 * posts the selection to the chat.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.messages.MessageSenderCache
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.utils.extensions.BotCommunicationException
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.flow.MutableSharedFlow

class SendBotAiOptionAnswerHandler(
    private val api: HcApi,
    private val messageSenderCache: MessageSenderCache,
    private val logger: HcLogger
) : BaseMessageHandler() {

    override suspend fun handle(
        message: MessageOutModel,
        flow: MutableSharedFlow<MessagesSender.SendEvent>,
        owner: LifecycleOwner,
    ): Boolean {
        logger.debug("answer AI Bot option message")
        if (message.isBotOptionAnswer) {
            // If any link from botAnswer down to option is null, this throws before the cache is
            // touched or a request is sent.
            val optionIndex = message.botAnswer?.variables?.reply?.option ?: run {
                throw BotCommunicationException("Bot answer is null: ${message.botAnswer}")
            }
            messageSenderCache.deleteMessage(message.localId)
            api.sendOptionSelectionReplyAsync(
                message.chatId,
                mutableMapOf("option" to optionIndex)
            )
        }
        // This runs for every message, including one whose answer was just sent, so later handlers
        // still see it.
        return super.handle(message, flow, owner)
    }

}
