package uikit

import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import app.ui.compose5.SpannedTextConverter

/**
 * An AnnotatedString in [style] and [color]. With [clickableLinks] the text's links open on tap;
 * without, they are shown as plain text.
 */
@Composable
fun AnnotatedText(
    text: AnnotatedString,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    softWrap: Boolean = true,
    clickableLinks: Boolean = false,
) {
    val shown = remember(text, clickableLinks) {
        if (clickableLinks) text else AnnotatedString(text.text, text.spanStyles, text.paragraphStyles)
    }
    Text(
        text = shown,
        modifier = modifier,
        color = color,
        style = style,
        maxLines = maxLines,
        minLines = minLines,
        softWrap = softWrap,
        overflow = if (maxLines == Int.MAX_VALUE) TextOverflow.Clip else TextOverflow.Ellipsis,
    )
}

fun String.toAnnotatedString(): AnnotatedString = AnnotatedString(this)

/**
 * An HTML string (a string resource with <b> parts) as an AnnotatedString whose bold parts are drawn
 * in [color].
 */
fun highlightedText(color: Color, html: String): AnnotatedString {
    val spanned: Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    val converted = SpannedTextConverter.convert(spanned, false)
    val builder = AnnotatedString.Builder(converted)
    for (span in spanned.getSpans(0, spanned.length, StyleSpan::class.java)) {
        if (span.style != Typeface.BOLD && span.style != Typeface.BOLD_ITALIC) continue
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        if (start >= 0 && end > start) builder.addStyle(SpanStyle(color = color), start, end)
    }
    return builder.toAnnotatedString()
}

fun coloredAnnotatedString(color: Color, html: String): AnnotatedString = highlightedText(color, html)

/** A one-line text field without decoration: [textStyle] for the text, a [cursorColor] cursor. */
@Composable
fun PlainTextField(
    value: String,
    onValueChange: (String) -> Unit,
    textStyle: TextStyle,
    cursorColor: Color,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        cursorBrush = SolidColor(cursorColor),
    )
}

/** At least as high as [text] set in [style] on one line, so an empty or short text keeps the line's height. */
fun Modifier.minHeightForText(text: String, style: TextStyle): Modifier = composed {
    val measurer = rememberTextMeasurer()
    val lineHeight = remember(text, style) { measurer.measure(text, style, maxLines = 1).size.height }
    layout { measurable, constraints ->
        val minHeight = lineHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
        val placeable = measurable.measure(
            Constraints(constraints.minWidth, constraints.maxWidth, minHeight, constraints.maxHeight)
        )
        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
