/*
 * Parses a placeholder answer with the default patterns, then swaps in a label from a lookup map
 * when the first part's text is a key in that map.
 */
package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart

class BooleanParserPlaceholderStrategy(textParsingTools: TextParsingTools,
                                                private val textReplacementData: Map<String, String>) :
    DefaultParserPlaceholderStrategy(textParsingTools){

    override suspend fun parse(
        from: MessageModel.From,
        text: String,
        model: MessageModel?
    ): List<MessagePart> {
        val parts = super.parse(from, text, model)
        val part  = parts.firstOrNull()
        // The key is the rich value, or the plain value when rich is blank; e.g. if that key is
        // "true" and the map holds "true" to "Yes", one Text part "Yes" is returned and the
        // display text becomes "Yes". With no match, the default parts and the original text stay.
        val replacement = if (part is MessagePart.Text)
            (if (part.richValue.isNullOrBlank()) part.value else part.richValue.toString())?.let { textReplacementData[it] }
        else
            null
        this.text = replacement ?: text
        return if (replacement != null)
            listOf(MessagePart.Text(value = replacement))
        else
            parts
    }
}
