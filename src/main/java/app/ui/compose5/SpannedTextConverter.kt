/*
 * Copies the plain characters first, then lays each supported span's style or link over the same
 * start and end range, so the offsets match one to one. Span types that are not listed, and
 * StyleSpan styles other than the three handled, are dropped. The two other entry points only
 * forward to convert.
 */
package app.ui.compose5

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em

/**
 * Turns a styled string resource (a Spanned from getText: <b>, <i>, <u>, <font color>, <a href>)
 * into an AnnotatedString with the same styles. With [withLinks] each URL span becomes a link that
 * Text opens on tap (underlined); without, the linked words keep only their other styles.
 */
object SpannedTextConverter {

    @JvmStatic
    fun convert(text: CharSequence, withLinks: Boolean): AnnotatedString = buildAnnotatedString {
        // The builder starts empty, so after this append, span offsets in the source text point to
        // the same characters here.
        append(text.toString())
        // A plain String has no spans and comes back as unstyled text.
        if (text !is Spanned) return@buildAnnotatedString
        for (span in text.getSpans(0, text.length, Any::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            // This skips spans that are not attached (start -1) and empty ranges, such as start 3
            // with end 3.
            if (start < 0 || end <= start) continue
            when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                    Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                    Typeface.BOLD_ITALIC ->
                        addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
                }
                is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                is StrikethroughSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
                is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
                is BackgroundColorSpan -> addStyle(SpanStyle(background = Color(span.backgroundColor)), start, end)
                is RelativeSizeSpan -> addStyle(SpanStyle(fontSize = span.sizeChange.em), start, end)
                is URLSpan -> if (withLinks) {
                    // The link and its underline cover the same range, so exactly the underlined
                    // words can be tapped.
                    addLink(LinkAnnotation.Url(span.url), start, end)
                    addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                }
            }
        }
    }

    /**
     * Same result as convert, for the same arguments.
     */
    @JvmStatic
    fun toAnnotatedString(text: CharSequence, withLinks: Boolean): AnnotatedString = convert(text, withLinks)

    @JvmStatic
    fun toAnnotatedText(htmlTitle: CharSequence, withLinks: Boolean): AnnotatedString = convert(htmlTitle, withLinks)
}
