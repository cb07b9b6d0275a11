/*
 * Shows a date placeholder answer as month / day / year when it comes from the customer; other
 * senders get the default parsing unchanged. The raw text is read with parseTimeAny using two
 * patterns first, and only when that gives 0 is the default parse run and its first text part read
 * the same way.
 */
package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.extensions.formatDate
import com.synevik.library.utils.extensions.parseTimeAny

open class DateParserPlaceholderStrategy(textParsingTools: TextParsingTools) :
    DefaultParserPlaceholderStrategy(textParsingTools) {

    final override suspend fun parse(
        from: MessageModel.From,
        text: String,
        model: MessageModel?
    ): List<MessagePart> {
        var value: String? = null
        var timestamp = parseTimeAny(text, "yyyy-MM-dd'T'hh:mm", "yyyy-MM-dd hh:mm:ss")
        if (from != MessageModel.From.CUSTOMER) {
            this.text = text
            return super.parse(from, text, model)
        }

        if (timestamp == 0L) {
            val parts = super.parse(from, text, model)
            val part  = parts.firstOrNull()
            value = if (part is MessagePart.Text)
                if (part.richValue.isNullOrBlank()) part.value else part.richValue.toString()
            else
                null
            timestamp = parseTimeAny(value ?: "", "yyyy-MM-dd'T'hh:mm", "yyyy-MM-dd hh:mm:ss")
            if (timestamp == 0L) {
                this.text = text
                return parts
            }
        }

        // The resulting timestamp, when one of the reads succeeds, becomes the display text and
        // the only returned part.
        val formatDate = formatDate(timestamp, "MM / dd / yyyy")
        this.text = formatDate
        return listOf(MessagePart.Text(richValue = formatDate))
    }
}
