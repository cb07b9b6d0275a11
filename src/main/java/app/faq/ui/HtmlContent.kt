/*
 * Renders an HTML string as Compose text. Html.fromHtml parses it, PlainTextFromHtml drops line
 * breaks around bullet items, and buildHtmlText moves each Android span onto AnnotatedString
 * styles, links and bullets at indices shifted to the shorter text. Bold spans get no heavier font
 * weight. Instead, a second transparent copy of the text strokes the bold ranges and is stacked
 * over the first. Link taps reach onLinkClick through LinkClickHandler, which reads the latest
 * callback from a State.
 */
package app.faq.ui

import android.graphics.Typeface
import android.text.Html
import android.text.style.BulletSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Bullet
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density

@Composable
fun HtmlContent(
    html: String,
    style: TextStyle,
    color: Color,
    linkColor: Color,
    onLinkClick: (String) -> Unit,
    modifier: Modifier
) {
    val density = LocalDensity.current
    val currentOnLinkClick = rememberUpdatedState(onLinkClick)
    // Remembered once with no keys, and it reads onLinkClick through rememberUpdatedState, so a
    // new callback takes effect without rebuilding the annotated text.
    val linkListener = remember { LinkClickHandler(currentOnLinkClick) }
    // The pixel font size sets the stroke width below. At 9 px the stroke is 9/24 = 0.375 px, and
    // at 36 px it is 36/32 = 1.125 px. Between those sizes the divisor moves linearly, and outside
    // them the clamp holds it at 24 or 32.
    val fontSizePx = with(density) { style.fontSize.toPx() }
    // Outline stroke is 1/24 of the font size for small text, thinning to 1/32 for large text
    val strokeWidth =
        (((fontSizePx - 9.0f) / 27.0f).coerceIn(0.0f, 1.0f) * -0.010416668f + 0.041666668f) * fontSizePx
    // Rebuilt only when a key changes. The style's font size enters only through strokeWidth, and
    // linkStyles is built inside because linkColor is a key.
    val result = remember(html, density, color, linkColor, strokeWidth) {
        val linkStyles = TextLinkStyles(
            style = SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)
        )
        buildHtmlText(html, density, color, strokeWidth, linkStyles, linkListener)
    }
    // Both layers share color and style and carry the same characters, italics and bullet sizes,
    // so glyphs lay out alike and the stroked overlay lines up.
    Box(modifier = modifier) {
        Text(text = result.text, color = color, style = style)
        // The overlay fills the Box, and its semantics are cleared so accessibility services read
        // the text only once.
        if (result.hasBoldOutline) {
            // Bold text is drawn as a stroked copy laid over the regular text
            Text(
                text = result.boldOutline,
                modifier = Modifier.matchParentSize().clearAndSetSemantics { },
                color = color,
                style = style
            )
        }
    }
}

private fun buildHtmlText(
    html: String,
    density: Density,
    color: Color,
    strokeWidth: Float,
    linkStyles: TextLinkStyles,
    linkListener: LinkInteractionListener
): HtmlTextResult {
    val spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    val plain = PlainTextFromHtml(spanned)
    val bulletSize = with(density) { 8.toSp() }
    val bulletPadding = with(density) { 2.toSp() }
    val bulletIndentation = with(density) { 10.toSp() }
    val text = plain.plainText
    val builder = AnnotatedString.Builder(text)
    // The outline layer stays transparent except for the stroked bold ranges
    val outlineBuilder = AnnotatedString.Builder(text)
    outlineBuilder.addStyle(SpanStyle(color = Color.Transparent), 0, text.length)

    // Maps an index of the spanned text to the plain text, which lacks the skipped line breaks
    fun toPlainIndex(index: Int): Int {
        // Subtracts the skipped flags that come before the index, scanning linearly on each call.
        // For example, flags [F,T,F,F] with index 3 give 3 - 1 = 2.
        val skipMask = plain.skipMask
        val limit = minOf(index, skipMask.size)
        var skipped = 0
        for (i in 0 until limit) {
            if (skipMask[i]) {
                skipped++
            }
        }
        return index - skipped
    }

    var hasBoldOutline = false
    val spans = spanned.getSpans(0, spanned.length, Any::class.java)
    for (span in spans) {
        val start = toPlainIndex(spanned.getSpanStart(span))
        val end = toPlainIndex(spanned.getSpanEnd(span))
        // A span covering only a dropped line break maps to an empty range and is skipped.
        if (start >= end) {
            continue
        }
        when (span) {
            is StyleSpan -> {
                // BOLD_ITALIC counts as both. Italic goes on both layers so the overlay's glyphs
                // slant like the base text.
                val isBold = span.style == Typeface.BOLD || span.style == Typeface.BOLD_ITALIC
                if (span.style == Typeface.ITALIC || span.style == Typeface.BOLD_ITALIC) {
                    builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                    outlineBuilder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                }
                // Only the overlay gets the bold range, stroked in the text color, while the base
                // layer keeps its regular weight.
                if (isBold) {
                    outlineBuilder.addStyle(
                        SpanStyle(color = color, drawStyle = Stroke(width = strokeWidth)),
                        start,
                        end
                    )
                    hasBoldOutline = true
                }
            }
            is UnderlineSpan -> {
                builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            }
            is URLSpan -> {
                val url = span.url
                // A URLSpan without a URL adds no link.
                if (url != null) {
                    builder.addLink(LinkAnnotation.Url(url, linkStyles, linkListener), start, end)
                }
            }
            is BulletSpan -> {
                builder.addBullet(
                    Bullet(CircleShape, bulletSize, bulletSize, bulletPadding, null),
                    bulletIndentation,
                    start,
                    end
                )
                // The overlay repeats each bullet with a transparent brush, so its indentation
                // matches the base layer without drawing a second dot.
                outlineBuilder.addBullet(
                    Bullet(CircleShape, bulletSize, bulletSize, bulletPadding, SolidColor(Color.Transparent)),
                    bulletIndentation,
                    start,
                    end
                )
            }
        }
    }
    return HtmlTextResult(builder.toAnnotatedString(), outlineBuilder.toAnnotatedString(), hasBoldOutline)
}
