/*
 * Shows a localized message in which parts of the text can act as links, looked up by key from the
 * session's string resource manager. If no link message exists, the key itself is shown as plain
 * text. Otherwise the message is copied into an annotated string, and each named link found in it
 * gets a link-coloured, underlined span plus a "URL" annotation over the same range. A tap looks
 * up the annotation at the tapped offset and opens its address through the platform URI handler.
 */
package app.menu

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.renbero.msdk.core.domain.entities.init.translation.LinkMessage
import com.renbero.msdk.ui.PaymentActivity
import theme.LocalThemeColors

/**
 * Draws text element representing of link message.
 *
 * @param overrideKey Key of overrode element; shown as plain text when no link message exists for it.
 * @param fontFamily Font family of text.
 * @param style Link message text style.
 * @param maxLines The maximum number of lines that the text should occupy.
 * @param overflow The behaviour of the displayed text in the case if maxLines is
 *  exceeded. The default behaviour is to clip the text, but it can show an ellipsis ('...') or a fade-out.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun drawLinkMessage(
    overrideKey: String,
    fontFamily: FontFamily? = FontFamily.Default,
    style: TextStyle,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    // Resolved in composition and appended to the accessibility description below.
    val closeButtonTitle = stringResource(2131887284)
    val linkMessage: LinkMessage? =
        PaymentActivity.msdkSession.stringResourceManager.getLinkMessageByKey(overrideKey)

    when (linkMessage) {
        null -> {
            Text(
                text = overrideKey,
                fontFamily = fontFamily,
                style = style
            )
        }

        else -> {
            // The capacity is only an initial buffer size; the builder grows as text is appended.
            val stringBuilder = AnnotatedString.Builder(capacity = 16)
            // A null or empty message leaves the builder empty, so the clickable text shows
            // nothing.
            linkMessage.message?.let { messageText ->
                if (messageText.isNotEmpty()) {
                    stringBuilder.append(messageText)
                    // Links are applied only when the message text has been appended, since their
                    // ranges index into it.
                    linkMessage.links?.let { linksList ->
                        linksList.forEach { linkElement ->
                            val linkName = linkElement.message
                            val linkUrl = linkElement.url
                            // Links missing either a name or an address are skipped.
                            if (linkName?.isNotEmpty() == true && linkUrl?.isNotEmpty() == true) {
                                // Only the first occurrence is styled: in "Read the terms here",
                                // "terms" gives start 9 and end 14 (exclusive).
                                val start = messageText.indexOf(string = linkName)
                                // A link name that does not appear in the message is skipped, and
                                // the loop moves on to the next link.
                                if (start < 0) return@forEach
                                val end = linkName.length + start
                                // Derived from the caller's style so the font and size match, with
                                // only the colour and decoration replaced.
                                val linkWindowSpanStyle = style.toSpanStyle().copy(
                                    color = LocalThemeColors.current.linkColor,
                                    textDecoration = TextDecoration.Underline
                                )
                                stringBuilder.addStyle(linkWindowSpanStyle, start, end)
                                // The tag must be "URL" to match the lookup in onClick, otherwise
                                // taps on this range do nothing.
                                stringBuilder.addStringAnnotation(
                                    tag = "URL",
                                    annotation = linkUrl,
                                    start = start,
                                    end = end
                                )
                            }
                        }
                    }
                }
            }

            val linkText = stringBuilder.toAnnotatedString()
            // The handler is read here because a composition local cannot be read inside the
            // non-composable click lambda.
            val uriHandler = LocalUriHandler.current

            // With softWrap false the text is not broken at the available width, so overflow
            // decides how any excess is shown.
            ClickableText(
                text = linkText,
                modifier = Modifier
                    .semantics {
                        testTagsAsResourceId = true
                        // A null message yields a description that starts with a space followed by
                        // the button title.
                        contentDescription = linkMessage.message.orEmpty() + " " + closeButtonTitle
                    }
                    .testTag("${overrideKey.uppercase()}_LINK"),
                style = style,
                softWrap = false,
                maxLines = maxLines,
                overflow = overflow,
                onTextLayout = { },
                onClick = { offset ->
                    linkText.getStringAnnotations("URL", offset, offset).firstOrNull()
                        ?.let { result ->
                            uriHandler.openUri(result.item)
                        }
                })
        }
    }
}
