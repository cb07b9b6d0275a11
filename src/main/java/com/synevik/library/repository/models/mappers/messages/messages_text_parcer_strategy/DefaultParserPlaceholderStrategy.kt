/*
 * Splits message text into MessagePart items by handing a PatternPartsBuilder a fixed list of
 * regular expressions, each tied to a part type. Iframes and links to many video hosts map to
 * Video parts, markdown images map to Image parts, and Text is set as the builder's default type.
 * The input is kept as display text, which subclasses overwrite after calling this parse.
 */
package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.text.PatternPartsBuilder
import java.util.regex.Pattern

open class DefaultParserPlaceholderStrategy(private val textParsingTools: TextParsingTools) :
    TextParserPlaceholderStrategy {

    /**
     * Exposed by getDisplayText; empty until parse runs, and settable only here and in subclasses.
     */
    final override var text: String = ""
        protected set

    final override fun getDisplayText(): String = text

    override suspend fun parse(
        from: MessageModel.From,
        text: String,
        model: MessageModel?
    ): List<MessagePart> {

        // Stored first, so the display text stays the raw input even if parsing fails.
        this.text = text
        val builder = PatternPartsBuilder(textParsingTools)
        return try {

            builder.addPattern(
                Pattern.compile(
                    "(?:<|&lt;)iframe.+" +
                            "((?<=src=\").*?(?=[\"])).+" +
                            "(?:<|&lt;)\\/iframe(?:>|&gt;)"
                ),
                MessagePart.Video::class.java
            )

            // Markdown images ![alt](url "title"): group 1 is the URL and group 2 the optional
            // quoted title, e.g. ![](a.png) gives a.png.
            builder.addPattern(
                Pattern.compile(
                    "!\\[" +
                            "[^\\]]*\\]\\(" +
                            "(.*?)" +
                            "\\s*" +
                            "(\"" +
                            "(?:.*[^\"])" +
                            "\")?\\s*\\)"
                ),
                MessagePart.Image::class.java
            )

            // Coub embed, view or api links, capturing the id after that segment.
            builder.addPattern(
                Pattern.compile(
                    "(?:http[s]?:\\/\\/)?" +
                            "(?:www)?\\.?" +
                            "coub\\.com\\/" +
                            "(?:embed|view|api)\\/" +
                            "([_a-zA-Z0-9]+)"
                ),
                MessagePart.Video::class.java
            )

            // Dailymotion links and dai.ly short links, e.g. dai.ly/x7abc gives x7abc.
            builder.addPattern(
                Pattern.compile(
                    "(?:http[s]?://)?(?:www\\.)?(?:(?:dailymotion\\.com(?:/embed)?/video)|dai\\.ly)/" +
                            "([a-zA-Z0-9]+)"
                ),
                MessagePart.Video::class.java
            )

            // Facebook ?v= or /videos/ links, keeping only the trailing digits, e.g.
            // .../videos/123 gives 123.
            builder.addPattern(
                Pattern.compile(
                    "(?:http[s]?://)?" +
                            "(?:www.|web.|m.)?" +
                            "(?:facebook|fb)?" +
                            ".com/" +
                            "(?:(?:video.php|watch?/)?\\?v=|.+/videos(?:/.+)?/)(\\d+)"
                ),
                MessagePart.Video::class.java
            )

            // Hulu watch or eid paths on .com, or .tv links, capturing the alphanumeric id.
            builder.addPattern(
                Pattern.compile(
                    "(?:http[s]?:\\/\\/)?" +
                            "(?:www.)?" +
                            "hulu\\." +
                            "(?:" +
                            "(?:com\\/\\S*(?:w(?:atch)?|eid)(?:\\/|=)?)" +
                            "|" +
                            "(?:tv\\/)" +
                            ")?" +
                            "([a-zA-Z0-9]+)"
                ),
                MessagePart.Video::class.java
            )

            // Rutube links; unlike most patterns here, the scheme is required.
            builder.addPattern(
                Pattern.compile("(?:http[s]?://)(?:w{3})?(?:player\\.)?" +
                        "rutube\\.ru/" +
                        "video/" +
                        "(?:embed/)?" +
                        "([A-Za-z0-9]+)"),
                MessagePart.Video::class.java
            )

            // TED talk links, capturing the talk slug.
            builder.addPattern(
                Pattern.compile(
                    "(?:http[s]?:\\/\\/)?" +
                            "(?:www|embed)?\\.?" +
                            "ted\\.com\\/" +
                            "talks\\/" +
                            "([_a-zA-Z0-9]+)"
                ),
                MessagePart.Video::class.java
            )

            // Ustream recorded, embed or channel links: a numeric id fills group 1, otherwise the
            // non-space rest fills group 2.
            builder.addPattern(
                Pattern.compile("(?:http[s]?:\\/\\/)?" +
                        "(?:www\\.)?" +
                        "ustream.(?:com|tv)\\/" +
                        "(?:recorded|embed|channel)\\/?" +
                        "(?:([0-9]+)|(\\S+))"),
                MessagePart.Video::class.java
            )

            builder.addPattern(
                Pattern.compile(
                    "(?:http[s]?://)" +
                            "(?:w{3})?" +
                            "(?:player\\.)?" +
                            "vimeo\\.com/" +
                            "(?:[a-z]*/)*" +
                            "([0-9]{6,11})"
                ),
                MessagePart.Video::class.java
            )

            // vzaar links with an optional videos/ segment, capturing the numeric id.
            builder.addPattern(
                Pattern.compile(
                    "(?:http[s]?://)?" +
                            "(?:.+)?" +
                            "vzaar.com/?" +
                            "(?:videos/)?" +
                            "([0-9]+)"
                ),
                MessagePart.Video::class.java
            )

            // Wistia links on wistia.com, wistia.net or wi.st, including iframe paths and
            // wvideoid= queries.
            builder.addPattern(
                Pattern.compile(
                    "(?:http[s]?:\\/\\/)?" +
                            "(?:.+)?" +
                            "(?:wistia\\.(?:com|net)|wi\\.st)\\/" +
                            "(?:medias|embed|series)\\/" +
                            "(?:iframe\\/?)?(?:\\S+\\?\\S*wvideoid=)?" +
                            "([a-zA-Z0-9]+)"
                ),
                MessagePart.Video::class.java
            )

            builder.addPattern(
                Pattern.compile(
                    "(?:http[s]?:\\/\\/)" +
                            "(?:www.)?" +
                            "(?:m.)?" +
                            "music.youtu" +
                            "(?:be|.be)?" +
                            "(?:\\.com)?" +
                            "(?:(?:\\w*.?:\\/\\/)?\\w*.?\\w*-?.?\\w*\\/" +
                            "(?:" +
                            "embed|e|v|watch|.*\\/)?\\??" +
                            "(?:feature=\\w*\\.?\\w*)?&?" +
                            "(?:v=)?\\/?)" +
                            "([\\w\\d_-]{11})"
                ),
                MessagePart.Video::class.java
            )

            // Plain youtube.com and youtu.be links with embed, e, v or watch paths or ?v= queries,
            // ending in the 11-character id.
            builder.addPattern(
                Pattern.compile(
                    "(?:http[s]?:\\/\\/)" +
                            "(?:www.)?" +
                            "(?:m.)?" +
                            "youtu(?:be|.be)?" +
                            "(?:\\" +
                            ".com)?" +
                            "(?:(?:\\w*.?:\\/\\/)?\\w*.?\\w*-?.?\\w*\\/" +
                            "(?:" +
                            "embed|e|v|watch|.*\\/)?\\??" +
                            "(?:feature=\\w*\\.?\\w*)?&?" +
                            "(?:v=)?\\/?)" +
                            "([\\w\\d_-]{11})"
                ),
                MessagePart.Video::class.java
            )

            // The only pattern with no part type: __, * or # markers, or a [label](url) link with
            // the label captured.
            builder.addPattern(Pattern.compile("(?:__|[*#])|\\[(.*?)\\]\\(.*?\\)"))
            builder.defaultType = MessagePart.Text::class.java
            builder.buildParts(text, from)
        } catch (e: Exception) {
            e.printStackTrace()
            listOf()
        }
    }
}
