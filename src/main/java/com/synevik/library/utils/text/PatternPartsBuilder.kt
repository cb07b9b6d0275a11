/*
 * Splits message text into typed MessagePart values. Each match of a pattern registered through
 * addPattern adds its start and end to a sorted boundary set and records its type under that exact
 * range. Neighbouring boundaries then form segments. Each segment is built by its type: text and
 * emoji go through textParsingTools, video and image first extract a URL, and file, article and
 * location use default models.
 */
package com.synevik.library.utils.text

import com.gapps.library.utils.isVideoUrl
import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import java.util.regex.Pattern

internal class PatternPartsBuilder(
    private val textParsingTools: TextParsingTools
) {

    private class PartPatternItem {

        lateinit var pattern: Pattern

        lateinit var type: Class<*>
    }

    private val patternItems = ArrayList<PartPatternItem>()
    private val patterns = ArrayList<Pattern>()

    var defaultType: Class<*> = MessagePart.Text::class.java

    /**
     * Splits the text into message parts by the registered patterns
     */
    fun buildParts(
        text: String,
        senderRole: MessageModel.From
    ): List<MessagePart> {
        // map keys are each accepted match's start..end. Boundary 0 is always present, so the
        // first segment begins at the start of the text.
        val map = linkedMapOf<IntRange, Class<*>>()
        val indexes = sortedSetOf(0)

        val ranges = patterns.map { patt ->
            patt.toRegex().findAll(text).map { it.range }.toList()
        }.flatten()

        patternItems.forEach { patt ->
            val matcher = patt.pattern.matcher(text)
            loop@ while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()

                for (range in ranges) {
                    // A match is skipped when both its start and end fall inside a single range
                    // found by patterns, so it adds no boundaries.
                    if ((start <= range.last && start >= range.first && end <= range.last && end >= range.first)) {
                        continue@loop
                    }
                }

                indexes.add(start)
                indexes.add(end)
                map[start..end] = patt.type

                // Nested matches lose their boundaries. With 5..10 recorded, a later 2..15 removes
                // 5 and 10. A later 6..8 inside 2..15 removes its own 6 and 8, so only the outer
                // match stays a segment.
                map.keys.forEach { range ->
                    if (range.first > start && range.last < end) {
                        indexes.remove(range.first)
                        indexes.remove(range.last)
                    }
                    if (range.first < start && range.last > end) {
                        indexes.remove(start)
                        indexes.remove(end)
                    }
                }
            }
        }


        // The text length closes the last segment unless the last boundary is already the length.
        // Empty text keeps the set at {0}, which gives no pairs and an empty list.
        if (indexes.last() != text.length || text.length == 1) {
            indexes.add(text.length)
        }

        return indexes.zipWithNext().map { pair ->
            val range = pair.first until pair.second
            val type = map[pair.first..pair.second] ?: defaultType
            var textPart: String = text.substring(range).trim()

            when(type) {
                MessagePart.File::class.java -> MessagePart.File(MessageModel.File())
                MessagePart.Article::class.java -> MessagePart.Article(MessageModel.Article())
                MessagePart.Location::class.java -> MessagePart.Location(MessageModel.Location(0.0, 0.0))
                MessagePart.Video::class.java -> {
                    // For an iframe, raw or HTML-escaped, url and title are the first group 1 and
                    // group 2 values among the hrefSrcTitlePattern matches. A blank title falls back to the globe
                    // label. A segment with no iframe becomes a Video of the whole segment.
                    val iframePattern = "(?:<|&lt;)iframe.+((?<=src=\").*?(?=[\"])).+(?:<|&lt;)\\/iframe(?:>|&gt;)".toRegex()
                    val hrefSrcTitlePattern = "((?<=src=\").*?(?=[\"]))|((?<=title=\").*?(?=[\"]))".toRegex()

                    if (iframePattern.containsMatchIn(textPart)) {
                        val url = hrefSrcTitlePattern.findAll(textPart).mapNotNull { it.groups[1]?.value }.firstOrNull() ?: ""
                        val title = hrefSrcTitlePattern.findAll(textPart).mapNotNull { it.groups[2]?.value }.firstOrNull().takeUnless {
                            it.isNullOrBlank()
                        } ?: "🌐 Iframe"

                        // When url is no video link, the iframe becomes the markdown link
                        // "[title](url)", parsed as ordinary text.
                        if (url.isVideoUrl()) {
                            MessagePart.Video(url)
                        } else {
                            val markDownText = "[$title]($url)"
                            val parsed = textParsingTools.parseText(markDownText, senderRole)
                            MessagePart.Text(text = parsed.spannable)
                        }
                    } else {
                        MessagePart.Video(textPart)
                    }
                }
                MessagePart.Image::class.java -> {
                    val urlRegex: Regex = "!\\[[^\\]]*\\]\\((.*?)\\s*(\"(?:.*[^\"])\")?\\s*\\)".toRegex()

                    if (urlRegex.containsMatchIn(textPart)) {
                        val url = urlRegex.find(textPart)

                        if (url != null) {
                            val group = url.groups[1]
                            if (group != null) {
                                textPart = group.value
                            }
                        }

                        MessagePart.Image(textPart, null)
                    } else {
                        MessagePart.Image(textPart, null)
                    }
                }
                MessagePart.Text::class.java -> {
                    val parsed = textParsingTools.parseText(textPart, senderRole)

                    if (parsed.emojiOnly) {
                        MessagePart.Emoji(text = parsed.spannable)
                    } else {
                        MessagePart.Text(text = parsed.spannable)
                    }
                }
                else -> null
            }

        }.filterNotNull()
    }

    /**
     * Each call appends, so when two items match the same range, the later-added type overwrites
     * the earlier map entry.
     */
    fun addPattern(pattern: Pattern, type: Class<*>) {
        PartPatternItem().apply {
            this.pattern = pattern
            this.type = type
        }.also {
            patternItems.add(it)
        }
    }
}
