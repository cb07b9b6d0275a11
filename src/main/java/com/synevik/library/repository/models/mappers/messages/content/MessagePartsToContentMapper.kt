/*
 * Converts a list of chat message parts into one MessageContentBundle that carries the same
 * message in four forms: plain text, Markdown, HTML and a tree of SendContentItem nodes. map
 * drives the work. handleMessageParts walks the parts in order, and each branch appends to the
 * three string builders and the item list held in the instance. map then reads them into the
 * bundle. Styled text is read through its CharacterStyle spans, once for each output, and HTML
 * text is passed through escapeHtml or appendEscaped. The accumulators live in the instance and
 * are never cleared, so each map call adds to what earlier calls built; nested block quotes
 * therefore use a fresh mapper.
 */
package com.synevik.library.repository.models.mappers.messages.content

import android.text.SpannedString
import android.text.style.CharacterStyle
import com.synevik.library.repository.remote.messages.model.MessageContentBundle
import com.synevik.library.repository.remote.messages.model.SendContentItem
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.Mapper
import com.synevik.library.utils.text.spans.CustomBoldItalicSpan
import com.synevik.library.utils.text.spans.CustomBoldSpan
import com.synevik.library.utils.text.spans.CustomCodeSpan
import com.synevik.library.utils.text.spans.CustomItalicSpan
import com.synevik.library.utils.text.spans.CustomStrikethroughSpan
import com.synevik.library.utils.text.spans.CustomUnderlineSpan
import com.synevik.library.utils.text.spans.CustomUrlSpan

/**
 * Maps a nullable part list. A null or empty list yields a bundle with empty strings and no items.
 */
internal class MessagePartsToContentMapper : Mapper<List<MessagePart>?, MessageContentBundle> {

    /**
     * Top-level content nodes in part order. A block quote adds one node whose children come from
     * its own nested mapper.
     */
    private val contentItems = mutableListOf<SendContentItem>()

    /**
     * Three parallel renderings built side by side. map reads them without clearing them, so they
     * only grow for this instance.
     */
    private val markdown = StringBuilder()
    private val html = StringBuilder()
    private val plainText = StringBuilder()

    private suspend fun handleMessageParts(
        messageParts: List<MessagePart>?
    ) {
        // Null or empty input leaves every accumulator untouched.
        if (messageParts.isNullOrEmpty()) return
        messageParts.forEach { part ->
            when (part) {
                is MessagePart.Text -> {
                    // Prefers the styled richValue unless it is blank; otherwise it falls back to
                    // value.
                    var text = part.richValue
                        ?.takeIf { it.isNotBlank() }
                        ?: part.value

                    // Wraps the text as a Spanned so the span queries below work even when the
                    // text has no spans.
                    val spanned = SpannedString.valueOf(text)

                    var i = 0
                    // HTML pass. nextSpanTransition splits the text into runs over which the set
                    // of CharacterStyle spans does not change. For Hello world with bold on 6..11,
                    // the runs are 0..6 and 6..11, which gives Hello <strong>world</strong>.
                    while (i < spanned.length) {
                        val next = spanned
                            .nextSpanTransition(i, spanned.length, CharacterStyle::class.java)
                        val spans = spanned
                            .getSpans(i, next, CharacterStyle::class.java)
                            .toList()

                        // Opening tags follow the order getSpans returns. Link URLs go through
                        // appendEscaped, so a double quote in the URL becomes &quot; inside the
                        // href value.
                        spans.forEach {
                            if (it is CustomBoldSpan) html.append("<strong>")
                            if (it is CustomItalicSpan) html.append("<em>")
                            if (it is CustomBoldItalicSpan) html.append("<strong><em>")
                            if (it is CustomUnderlineSpan) html.append("<ins>")
                            if (it is CustomStrikethroughSpan) html.append("<del>")
                            if (it is CustomUrlSpan) {
                                html.append("<a href=\"")
                                appendEscaped(html, it.url)
                                html.append("\">")
                            }
                        }

                        // Only this run's characters are written, escaped, between the opening and
                        // closing tags.
                        escapeHtml(html, spanned, i, next)

                        // Closing tags are emitted in reverse span order so they close in the
                        // opposite order to how they were opened.
                        spans.reversed().forEach {
                            if (it is CustomUrlSpan) html.append("</a>")
                            if (it is CustomStrikethroughSpan) html.append("</del>")
                            if (it is CustomUnderlineSpan) html.append("</ins>")
                            if (it is CustomBoldSpan) html.append("</strong>")
                            if (it is CustomItalicSpan) html.append("</em>")
                            if (it is CustomBoldItalicSpan) html.append("</em></strong>")
                        }

                        // nextSpanTransition returns a position after i, or the text length, so
                        // each pass moves forward and the loop ends.
                        i = next
                    }


                    // Text parts after the first are separated by a newline in Markdown. HTML gets
                    // no separator between parts.
                    if (markdown.isNotBlank()) markdown.append("\n")

                    i = 0
                    // Markdown pass over the same runs. Bold becomes **, italic becomes _, and a
                    // link wraps its run as [run](url), e.g. Hello **world**. Markdown output is
                    // not escaped.
                    while (i < spanned.length) {
                        val next = spanned
                            .nextSpanTransition(i, spanned.length, CharacterStyle::class.java)
                        val spans = spanned
                            .getSpans(i, next, CharacterStyle::class.java)
                            .toList()

                        spans.forEach {
                            if (it is CustomBoldSpan) markdown.append("**")
                            if (it is CustomItalicSpan) markdown.append("_")
                            if (it is CustomBoldItalicSpan) markdown.append("**_")
                            if (it is CustomUnderlineSpan || it is CustomStrikethroughSpan) markdown.append("")
                            if (it is CustomUrlSpan) markdown.append("[")
                        }

                        markdown.append(spanned, i, next)

                        spans.reversed().forEach {
                            if (it is CustomUrlSpan) markdown.append("](${it.url})")
                            if (it is CustomUnderlineSpan || it is CustomStrikethroughSpan) markdown.append("")
                            if (it is CustomBoldSpan) markdown.append("**")
                            if (it is CustomItalicSpan) markdown.append("_")
                            if (it is CustomBoldItalicSpan) markdown.append("_**")
                        }

                        i = next
                    }


                    // Plain text keeps the characters without markup, one line for each text part.
                    plainText.append(spanned)
                    plainText.append('\n')

                    // Each text part becomes one block node whose children are its styled
                    // segments.
                    contentItems.add(
                        SendContentItem(
                            type = "block",
                            children = mutableListOf<SendContentItem>().apply {
                                when {
                                    // A blank text still produces one empty text child, so the
                                    // block always has a child.
                                    spanned.isBlank() -> add(
                                        SendContentItem(
                                            type = "text",
                                            text = ""
                                        )
                                    )
                                    else -> {
                                        // Collects span boundaries. The first fold keeps one span
                                        // for each distinct start/end range, the second collects
                                        // each kept span's start and end, and distinct().sorted()
                                        // orders them. Bold on 0..5 and italic on 3..8 give the
                                        // boundaries [0, 3, 5, 8].
                                        spanned
                                            .getSpans(0, spanned.length, CharacterStyle::class.java)
                                            .toSet()
                                            .fold(mutableListOf<CharacterStyle>(), { acc, span ->
                                                if (acc.none {
                                                        spanned.getSpanStart(it) == spanned
                                                            .getSpanStart(span) && spanned.getSpanEnd(
                                                            it
                                                        ) == spanned.getSpanEnd(span)
                                                    }
                                                ) acc.add(span)
                                                acc
                                            }
                                            )
                                            .fold(emptyList<Int>(), { acc, span ->
                                                acc.toMutableList().apply {
                                                    add(spanned.getSpanStart(span))
                                                    add(spanned.getSpanEnd(span))
                                                }
                                            })
                                            .toMutableList()
                                            .distinct().sorted().toMutableList().let { indexes ->
                                                var startPosition = 0
                                                var currentIndex = indexes.firstOrNull()
                                                // Without span boundaries the whole text is a single item
                                                if (currentIndex == null) {
                                                    add(
                                                        SendContentItem(
                                                            type = "text",
                                                            text = spanned.toString()
                                                        )
                                                    )
                                                }
                                                // Each pass emits one child for the range from
                                                // startPosition to currentIndex. The loop stops once
                                                // the emitted ranges reach the text length.
                                                while (currentIndex != null && startPosition < spanned.length) {
                                                    // The spans found in the current range decide the
                                                    // child's fields.
                                                    val spans = spanned
                                                        .getSpans(
                                                            startPosition,
                                                            currentIndex,
                                                            CharacterStyle::class.java
                                                        )
                                                        .toList()
                                                    add(
                                                        SendContentItem.Builder().apply {
                                                            // When several spans cover the range, later ones in
                                                            // getSpans order overwrite the type, text and format
                                                            // set by earlier ones. Underline and strikethrough
                                                            // give text without a format.
                                                            spans.forEach {
                                                                when (it) {
                                                                    is CustomBoldSpan -> {
                                                                        type = "text"
                                                                        text = spanned
                                                                            .subSequence(
                                                                                startPosition,
                                                                                currentIndex
                                                                            )
                                                                            .toString()
                                                                        format = "b"
                                                                    }
                                                                    is CustomItalicSpan -> {
                                                                        type = "text"
                                                                        text = spanned
                                                                            .subSequence(
                                                                                startPosition,
                                                                                currentIndex
                                                                            )
                                                                            .toString()
                                                                        format = "i"
                                                                    }
                                                                    is CustomBoldItalicSpan -> {
                                                                        type = "text"
                                                                        text = spanned
                                                                            .subSequence(
                                                                                startPosition,
                                                                                currentIndex
                                                                            )
                                                                            .toString()
                                                                        format = "ib"
                                                                    }
                                                                    is CustomUnderlineSpan -> {
                                                                        type = "text"
                                                                        text = spanned
                                                                            .subSequence(
                                                                                startPosition,
                                                                                currentIndex
                                                                            )
                                                                            .toString()
                                                                    }
                                                                    is CustomStrikethroughSpan -> {
                                                                        type = "text"
                                                                        text = spanned
                                                                            .subSequence(
                                                                                startPosition,
                                                                                currentIndex
                                                                            )
                                                                            .toString()
                                                                    }
                                                                    is CustomUrlSpan -> {
                                                                        // A link child holds its visible text as a nested
                                                                        // text node and the URL in href.
                                                                        type = "link"
                                                                        href = it.url
                                                                        children = listOf(
                                                                            SendContentItem.Builder().apply {
                                                                                type = "text"
                                                                                text =
                                                                                    spanned.subSequence(
                                                                                        startPosition,
                                                                                        currentIndex
                                                                                    ).toString()
                                                                            }.build()
                                                                        )
                                                                    }
                                                                    is CustomCodeSpan -> {
                                                                        // Inline code carries the run in code and is flagged
                                                                        // inline, unlike the block code part handled further
                                                                        // down.
                                                                        type = "code"
                                                                        code = spanned
                                                                            .subSequence(
                                                                                startPosition,
                                                                                currentIndex
                                                                            )
                                                                            .toString()
                                                                        inline = true
                                                                    }
                                                                }
                                                            }
                                                            // A range covered by none of the listed spans still
                                                            // gets a type.
                                                            if (type == null)
                                                                type = "text"
                                                        }.build()
                                                    )
                                                    // The next boundary is the one after currentIndex in
                                                    // the sorted list. Once the list runs out, the text
                                                    // length is used, so the last range runs to the
                                                    // end of the text.
                                                    startPosition = currentIndex
                                                    val index =
                                                        indexes.indexOf(currentIndex)
                                                    currentIndex =
                                                        indexes.getOrNull(index + 1)
                                                            ?: spanned.length
                                                }
                                            }
                                    }
                                }
                            }
                        )
                    )
                }
                is MessagePart.Code -> {
                    // Code parts are fenced with triple backticks on the same line, without
                    // surrounding newlines, and stored whole as one code node.
                    markdown.append("```")
                    markdown.append(part.value)
                    markdown.append("```")

                    plainText.append(part.value)
                    plainText.append('\n')

                    html.append("<code>")
                    // The code is escaped in HTML, so characters such as < or & render as text.
                    escapeHtml(html, part.value, 0, part.value.length)
                    html.append("</code>")

                    contentItems.add(
                        SendContentItem(
                            type = "code",
                            code = part.value
                        )
                    )
                }
                is MessagePart.BlockQuote -> part.values?.let {
                    // Nested parts are rendered by a fresh mapper, so its accumulators start
                    // empty. A null values list skips the quote entirely. In the nested bundle,
                    // mimeType holds Markdown, sourceUrl plain text and checksum HTML, as map
                    // fills them.
                    MessagePartsToContentMapper().map(it)
                }?.let { bundle ->
                    markdown.append("> ${bundle.mimeType}")
                    markdown.append('\n')

                    plainText.append("> ${bundle.sourceUrl}")
                    plainText.append('\n')

                    // The nested HTML was already escaped by the inner mapper, so it is inserted
                    // as is.
                    html.append("<blockquote>${bundle.checksum}</blockquote>")

                    // The quote node's children are the nested mapper's top-level nodes.
                    contentItems.add(
                        SendContentItem(
                            type = "blockquote",
                            children = bundle.content
                        )
                    )
                }
                is MessagePart.Image -> {
                    // Images render as ![url](url) in Markdown and as an img tag in HTML. Plain
                    // text gets the URL with no trailing newline.
                    part.url.let { url ->
                        markdown.append("![$url]")
                        markdown.append("($url)")

                        html.append("<img src=\"")
                        appendEscaped(html, url)
                        html.append("\"/>")

                        plainText.append(url)

                        contentItems.add(
                            SendContentItem(
                                type = "image",
                                href = part.url
                            )
                        )
                    }
                }
                is MessagePart.Video -> {
                    // Videos become a link with empty Markdown text, and the URL is both the href
                    // and the visible HTML text.
                    part.url.let { url ->
                        markdown.append("[]")
                        markdown.append("($url)")

                        html.append("<a href=\"")
                        appendEscaped(html, url)
                        html.append("\">")
                        appendEscaped(html, url)
                        html.append("</a>")

                        plainText.append(url)

                        contentItems.add(
                            SendContentItem(
                                type = "video",
                                href = part.url
                            )
                        )
                    }
                }
                is MessagePart.Story -> {
                    // Stories are sent as video nodes pointing at the story type's URL, and they
                    // render like videos.
                    part.type.url.let { link ->
                        markdown.append("[]")
                        markdown.append("($link)")

                        html.append("<a href=\"")
                        appendEscaped(html, link)
                        html.append("\">")
                        appendEscaped(html, link)
                        html.append("</a>")

                        plainText.append(link)

                        contentItems.add(
                            SendContentItem(
                                type = "video",
                                href = link
                            )
                        )
                    }
                }
                is MessagePart.Article -> {
                    // Articles render as a titled link. Plain text is title | url, and the node
                    // carries only the article id.
                    part.article.let { content ->
                        markdown.append("[${content.title}]")
                        markdown.append("(${content.url})")

                        html.append("<a href=\"")
                        appendEscaped(html, content.url)
                        html.append("\">")
                        appendEscaped(html, content.title)
                        html.append("</a>")

                        plainText.append(content.title)
                        plainText.append(" | ")
                        plainText.append(content.url)

                        contentItems.add(
                            SendContentItem(
                                type = "knowledgeBase",
                                id = content.id
                            )
                        )
                    }
                }
                // Files are not included in the content
                is MessagePart.File -> {

                }
                // Locations are not included in the content
                is MessagePart.Location -> {

                }
                is MessagePart.Bot -> {
                    // Bot parts add only a content node; none of the text renderings change.
                    contentItems.add(
                        SendContentItem(
                            type = "bot",
                            text = part.value
                        )
                    )
                }
                else -> {

                }
            }
        }
    }

    /**
     * Runs the walk, then reads the builders. Plain text goes into sourceUrl, Markdown into
     * mimeType, HTML into checksum, and the item list into content.
     */
    override suspend fun map(
        source: List<MessagePart>?
    ): MessageContentBundle {
        handleMessageParts(source)

        val md = markdown.toString()
        val h = html.toString()
        val t = plainText.toString()

        return MessageContentBundle(
            sourceUrl = t,
            mimeType = md,
            checksum = h,
            content = contentItems
        )
    }

    /**
     * Appends the string form of [value] to [builder], escaping characters that are special
     * in HTML text and in quoted attribute values.
     */
    private fun appendEscaped(builder: StringBuilder, value: Any?) {
        // value.toString() turns null into the text null. Both quote characters are escaped, so
        // the result works inside single- or double-quoted attributes.
        value.toString().forEach { char ->
            when (char) {
                '<' -> builder.append("&lt;")
                '>' -> builder.append("&gt;")
                '&' -> builder.append("&amp;")
                '"' -> builder.append("&quot;")
                '\'' -> builder.append("&#39;")
                else -> builder.append(char)
            }
        }
    }

    /**
     * Appends [text] from [start] until [end] to [builder], escaping HTML special characters,
     * runs of spaces and characters outside printable ASCII.
     */
    private fun escapeHtml(builder: StringBuilder, text: CharSequence, start: Int, end: Int) {
        // Works on the half-open range from start until end. Inside the surrogate and space
        // branches, i may advance by more than one.
        var i = start
        while (i < end) {
            val char = text[i]
            when {
                char == '<' -> builder.append("&lt;")
                char == '>' -> builder.append("&gt;")
                char == '&' -> builder.append("&amp;")
                // Example: U+1F600 arrives as D83D DE00. (0x3D shl 10) + 0x10000 + 0x200 gives
                // 0x1F600, which is written as &#128512;. A lone low surrogate, or a high one at
                // the end of the range, writes nothing.
                char in '\uD800'..'\uDFFF' -> {
                    // Surrogate pairs become numeric entities, unpaired surrogates are skipped
                    if (char < '\uDC00' && i + 1 < end) {
                        val low = text[i + 1]
                        if (low in '\uDC00'..'\uDFFF') {
                            i++
                            val codePoint =
                                ((char.code - 0xD800) shl 10) + 0x10000 + (low.code - 0xDC00)
                            builder.append("&#").append(codePoint).append(";")
                        }
                    }
                }
                // Control characters, including newline, and anything above ~ become decimal
                // entities. For example, é becomes &#233; and a newline becomes &#10;.
                char > '~' || char < ' ' -> builder.append("&#").append(char.code).append(";")
                // In a run of spaces, all but the last become &nbsp; so HTML keeps the width.
                // Three spaces give &nbsp;&nbsp; followed by one space.
                char == ' ' -> {
                    while (i + 1 < end && text[i + 1] == ' ') {
                        builder.append("&nbsp;")
                        i++
                    }
                    builder.append(' ')
                }
                else -> builder.append(char)
            }
            // Steps past the current character. The branches above have already skipped any extra
            // characters they consumed.
            i++
        }
    }
}
