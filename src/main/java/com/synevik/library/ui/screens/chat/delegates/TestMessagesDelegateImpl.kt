/*
 * Builds a test message locally. It fills a network message model with a random UUID id, the
 * current time, an author string and the given text, then maps it to a UI model with the injected
 * mapper. Each call gives a new id.
 */
package com.synevik.library.ui.screens.chat.delegates

import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.repository.models.time.TimeData
import com.synevik.library.ui.models.messages.MessageModel
import java.util.UUID

internal class TestMessagesDelegateImpl(
    private val mapper: NMessageToMessageItemMapper,
) : TestMessageDelegate {

    override suspend fun sendTestMessage(text: String, from: MessageModel.From): MessageModel {
        val id = UUID.randomUUID().toString()
        // CUSTOMER maps to "customer", AGENT to "agent", and any other sender to "tech".
        val author = when (from) {
            MessageModel.From.CUSTOMER -> "customer"
            MessageModel.From.AGENT -> "agent"
            else -> "tech"
        }
        val createdAt = TimeData(System.currentTimeMillis())
        val newMessage = NMessage(id, createdAt, author, 7864235)
        // The text is set after construction because the constructor shown here takes no text.
        newMessage.text = text
        return mapper.map(newMessage)
    }
}
