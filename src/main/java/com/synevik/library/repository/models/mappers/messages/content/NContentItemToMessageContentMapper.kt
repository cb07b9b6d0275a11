/*
 * Turns a message's content items into one flat, ordered list of UI message parts. map sends each
 * top-level item to parseItem, which picks a branch by block kind. MESSAGE blocks go to
 * parseBlock, which joins their inline children into one markdown string and hands it to the
 * default text parser. CITE blocks call parseItem again on their children. Items that give null
 * are dropped and the per-item lists are flattened in order; isAlone is true only when the message
 * has exactly one top-level item.
 */
package com.synevik.library.repository.models.mappers.messages.content

import com.synevik.library.repository.models.local.TextBundle
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.TextParserFactory
import com.synevik.library.repository.models.message.MMessageContent
import com.synevik.library.repository.models.remote.messages.NContentItem
import com.synevik.library.ui.models.messages.HcContentBlock
import com.synevik.library.ui.models.messages.HcTextType
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.Mapper
import com.synevik.library.utils.extensions.normalizeUrl

/**
 * Keeps no state of its own beyond the two injected collaborators, so nothing carries over between
 * map calls.
 */
internal class NContentItemToMessageContentMapper(
    private val textParserFactory: TextParserFactory,
    private val textBundleToMessagePartMapper: TextBundleToMessagePartMapper,
) : Mapper<MMessageContent, List<MessagePart>> {

    override suspend fun map(from: MMessageContent): List<MessagePart> {
        return from.content
            .mapNotNull { item ->
                parseItem(
                    item,
                    parameters = from.parameters,
                    from = from.from,
                    isAlone = false || from.content.size == 1
                )
            }
            .flatten()
    }

    private suspend fun parseBlock(
        item: NContentItem,
        parameters: MessageModel.BotParameters?,
        from: MessageModel.From,
        isAlone: Boolean
    ): List<MessagePart>? {
        // A MESSAGE item with no a() children gives null, so map drops it entirely.
        val contentItems = item.a() ?: return null
        val builder = StringBuilder()
        for (contentItem in contentItems) {
            // The child kind comes from matching j() against HcTextType values; an unknown or
            // missing kind falls back to TEXT.
            val str = when (HcTextType.values().find { it.value == contentItem.j() } ?: HcTextType.TEXT) {
                HcTextType.TEXT -> {
                    // When bot parameters are present, the text goes through the parser factory
                    // and any c() styles are ignored.
                    if (parameters != null) {
                        textParserFactory.formatText(contentItem.i() ?: "", from, parameters)
                    } else {
                        val text = contentItem.i() ?: ""
                        val styles = contentItem.c()

                        if (styles.isNullOrBlank()) {
                            text
                        } else {
                            // Example: for text " hi " the first index is 1 and the last is 2, so
                            // the leading and trailing parts are each one space.
                            val firstNotWhitespaceIndex = text.indexOfFirst { !it.isWhitespace() }
                            val lastNotWhitespaceIndex = text.indexOfLast { !it.isWhitespace() }

                            val leadingWhitespaces = when (firstNotWhitespaceIndex) {
                                -1 -> ""
                                else -> text.substring(0, firstNotWhitespaceIndex)
                            }
                            // Checking only the first index is enough, because both indexes are -1
                            // together only when the text is empty or all whitespace.
                            val tailingWhitespaces = when (firstNotWhitespaceIndex) {
                                -1 -> ""
                                else -> text.substring(lastNotWhitespaceIndex + 1)
                            }

                            // Markdown markers wrap the trimmed text; surrounding whitespace stays outside them
                            StringBuilder(text.trim())
                                .apply {
                                    // Each style letter wraps the current string, so later letters
                                    // end up outermost: "bi" on "hi" gives "**hi**" and then
                                    // "***hi***". Unknown letters are ignored, and a repeated
                                    // letter wraps twice.
                                    for (char in styles) {
                                        when (char) {
                                            'b' -> insert(0, "**").append("**")
                                            'i' -> insert(0, "*").append("*")
                                            's' -> insert(0, "~~").append("~~")
                                        }
                                    }
                                    // Putting the whitespace back after the markers turns " hi "
                                    // into " ***hi*** " rather than "*** hi ***".
                                    insert(0, leadingWhitespaces)
                                    append(tailingWhitespaces)
                                }
                                .toString()
                        }
                    }
                }
                HcTextType.CODE -> {
                    val code = contentItem.b()
                    val isInline = contentItem.g() ?: false
                    when {
                        code == null -> ""
                        // Inline code gets single backticks; anything else is fenced with triple
                        // backticks and no line breaks.
                        isInline -> "`$code`"
                        else -> "```$code```"
                    }
                }
                HcTextType.LINK -> {
                    val url = contentItem.e()
                    // A LINK child with no e() adds nothing. Its label falls back to the URL when
                    // there is no first child text.
                    if (url == null) {
                        ""
                    } else {
                        val text = contentItem.a()?.firstOrNull()?.i() ?: url
                        "[$text](${url.normalizeUrl("http://")})"
                    }
                }
                HcTextType.IMAGE -> {
                    val url = contentItem.h()
                    if (url == null) {
                        ""
                    } else {
                        // Built like a link, but with image markdown, h() as the source and the
                        // URL as the alt-text fallback.
                        val alt = contentItem.a()?.firstOrNull()?.i() ?: url
                        "![$alt](${url.normalizeUrl("http://")})"
                    }
                }
            }
            builder.append(str)
        }

        // Parsing runs once over the joined string, with null passed in place of bot parameters.
        val parts = textParserFactory.defaultStrategy.parse(from, builder.toString(), null)
        return parts.map {
            when {
                // An emoji stays an Emoji part only when this is the sole top-level item or the
                // only parsed part; otherwise it becomes plain Text.
                it is MessagePart.Emoji && isAlone.not() && parts.size > 1 -> MessagePart.Text(null, it.value)
                else -> it
            }
        }
    }

    private suspend fun parseItem(
        item: NContentItem,
        parameters: MessageModel.BotParameters?,
        from: MessageModel.From,
        isAlone: Boolean
    ): List<MessagePart>? {
        // An unknown or missing j() maps to NONE, which returns null so map skips the item.
        when (HcContentBlock.values().find { it.value == item.j() } ?: HcContentBlock.NONE) {
            HcContentBlock.NONE -> return null
            HcContentBlock.TEXT -> {
                // A missing i() returns an empty list rather than null; either way the item adds
                // no parts.
                return listOf(
                    item.i()
                        ?.let { textBundleToMessagePartMapper.toMessagePart(TextBundle(from, isAlone, text = it)) }
                        ?: return emptyList()
                )
            }
            HcContentBlock.MESSAGE -> return parseBlock(item, parameters, from, isAlone)
            HcContentBlock.BOT -> return item.i()?.let { listOf(MessagePart.Bot(it)) } ?: return null
            HcContentBlock.CODE -> return item.b()?.let { listOf(MessagePart.Code(it)) } ?: return emptyList()
            HcContentBlock.IMAGE -> {
                // An IMAGE with no h() is dropped.
                val url = item.h() ?: return null
                // An image with these exact dimensions is shown as an Instagram story
                return if (item.k() == "84" && item.d() == "154") {
                    // Both values are compared as strings first and only then parsed to Int for
                    // the story.
                    listOf(
                        MessagePart.Story(
                            MessagePart.Story.Type.Instagram(
                                item.k()?.toIntOrNull(),
                                url,
                                item.d()?.toIntOrNull()
                            )
                        )
                    )
                } else {
                    listOf(MessagePart.Image(url, null))
                }
            }
            HcContentBlock.CITE -> {
                // Nested items are parsed with isAlone false, so emoji inside a quote follow the
                // multi-part rule. A missing a() returns null.
                val parts = item.a()?.mapNotNull { parseItem(it, parameters, from, false) }?.flatten()
                    ?: return null
                // A quote whose children produced nothing is dropped instead of becoming an empty
                // BlockQuote.
                return when (parts.isNotEmpty()) {
                    true -> listOf(MessagePart.BlockQuote(parts))
                    false -> null
                }
            }
            // Wraps f() in MessageModel.Article; a null f() drops the item.
            HcContentBlock.ARTICLE -> return item.f()?.let { listOf(MessagePart.Article(MessageModel.Article(it))) }
                ?: return null
            else -> return null
        }
    }
}
