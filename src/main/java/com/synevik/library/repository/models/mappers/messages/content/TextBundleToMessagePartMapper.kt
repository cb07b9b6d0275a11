/*
 * Maps a TextBundle to one MessagePart by parsing its text with TextParsingTools, which is also
 * given the sender, and then picking a text part or an emoji part.
 */
package com.synevik.library.repository.models.mappers.messages.content

import com.synevik.library.repository.models.local.TextBundle
import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.Mapper

class TextBundleToMessagePartMapper(private val textParsingTools: TextParsingTools) : Mapper<TextBundle, MessagePart>{

    private fun toMessagePart(textBundle: TextBundle): MessagePart {
        val parsedData = textParsingTools.parseText(
            textBundle.text,
            textBundle.from
        )

        // An Emoji part needs both the bundle's emoji flag and an emoji-only parse; if either
        // check fails, the parsed text goes into a Text part.
        return if (!textBundle.isEmoji || !parsedData.isEmojiOnly()) {

            MessagePart.Text(richValue = parsedData.getText())
        } else {
            MessagePart.Emoji(parsedData.getText())
        }
    }

    override suspend fun map(from: TextBundle): MessagePart {
        return toMessagePart(from)
    }
}
