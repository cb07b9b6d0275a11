/*
 * This is the contract for placeholder parsers: parse turns text into message parts and records
 * text that is read afterwards through getText.
 */
package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart

interface TextParserPlaceholderStrategy {

    fun getText(): String

    /**
     * The factory reads this to overwrite message.key.
     */
    fun getDisplayText(): String = getText()

    suspend fun parse(
            from: MessageModel.From,
            text: String,
            message: MessageModel?
    ): List<MessagePart>

}
