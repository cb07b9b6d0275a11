/*
 * Draws text whose bold spans are rendered by stroking the glyphs instead of using a bold font.
 * When no span is bold, a single plain Text is shown. Otherwise the bold weight is removed from
 * the string, and up to two overlays are stacked over that base text in a Box. The stroke overlay
 * is transparent except on the bold ranges, which are stroked with a width derived from the font
 * size. An optional fill overlay is added only when applySquigglyShift and withSolidBoldUnderline
 * are both set. The overlays can also be shifted through GraphicsOffsetBlock.
 */
package app.ui.compose5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun AnnotatedText(
    text: AnnotatedString,
    style: TextStyle,
    defaultColor: Color,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    coloredSquiggly: Boolean = false,
    squigglyFollowsSpanColor: Boolean = false,
    fixPartialRedaction: Boolean = false,
    applySquigglyShift: Boolean = false,
    withSolidBoldUnderline: Boolean = false,
    autoWidth: Boolean = false,
) {
    // Keeps every span whose weight is exactly FontWeight.Bold, with its range. It is recomputed
    // only when the text changes.
    val strikethroughStyle = remember(text) {
        text.spanStyles.filter { (item, _, _) -> item.fontWeight == FontWeight.Bold }
    }
    // With no bold spans there is nothing to stroke, so the font-size math and the overlays are
    // skipped.
    if (strikethroughStyle.isEmpty()) {
        Text(
            text = text,
            modifier = modifier,
            color = defaultColor,
            overflow = overflow,
            maxLines = maxLines,
            style = style,
        )
        return
    }
    val density = LocalDensity.current
    val fontSize = with(density) { style.fontSize.toPx() }
    val minFontSizePx = 9f
    val maxFontSizePx = 36f
    val minAmp = 0.041666668f
    val maxAmp = 0.03125f
    // Maps the font size in pixels onto 0..1 between 9 and 36 px, clamped at both ends. For
    // example, 22.5 px gives 0.5.
    val normalized = ((fontSize - minFontSizePx) / (maxFontSizePx - minFontSizePx)).coerceIn(0f, 1f)
    // Linear interpolation from minAmp down to maxAmp. At 22.5 px this gives 0.036458334, so
    // squiggleAmplitude is about 0.82 px.
    val amplitudeRatio = minAmp + (maxAmp - minAmp) * normalized
    // Width of the stroke that replaces the bold font weight, scaled with the font size.
    val squiggleAmplitude = fontSize * amplitudeRatio
    // The text with the bold weight removed; bold is drawn by the stroked overlay instead.
    val boldUnderlineText = remember(text) {
        // Same characters as the input, so offsets from strikethroughStyle still match this
        // string.
        buildAnnotatedString {
            append(text.text)
            text.spanStyles.forEach { (item, start, end) ->
                addStyle(
                    if (item.fontWeight == FontWeight.Bold) item.copy(fontWeight = null) else item,
                    start,
                    end
                )
            }
            // Paragraph styles are copied unchanged, so all three Text layers wrap and align
            // alike.
            text.paragraphStyles.forEach { (item, start, end) ->
                addStyle(item, start, end)
            }
        }
    }
    // Overlay: everything transparent except the bold ranges, which are stroked.
    val boldSquigglyText = remember(
        boldUnderlineText,
        strikethroughStyle,
        squiggleAmplitude,
        defaultColor,
        coloredSquiggly,
        squigglyFollowsSpanColor
    ) {
        // Starts from the de-bolded text, so its spans are kept and later spans are layered on
        // top.
        val builder = AnnotatedString.Builder()
        builder.append(boldUnderlineText)
        // Hides the whole overlay. The spans added after this one take precedence, so only the
        // bold ranges become visible again.
        builder.addStyle(
            SpanStyle(
                color = Color.Transparent
            ), 0, boldUnderlineText.text.length
        )
        for (range in strikethroughStyle) {
            val newColor = if (squigglyFollowsSpanColor) {
                // Picks the last colored span that fully covers this bold range. That can be the
                // de-bolded bold span itself if it had a color. If none is found, defaultColor is
                // used.
                val nonWhiteSpan = boldUnderlineText.spanStyles.findLast { (span, start, end) ->
                    start <= range.start && end >= range.end && span.color.isSpecified
                }
                nonWhiteSpan?.item?.color ?: defaultColor
            } else {
                defaultColor
            }
            // Drawing the bold range as a stroke of width squiggleAmplitude thickens the glyph
            // outlines in place of the removed bold weight.
            builder.addStyle(
                SpanStyle(
                    color = newColor,
                    drawStyle = Stroke(width = squiggleAmplitude)
                ), range.start, range.end
            )
        }
        // Recolors each overlap between a colored span and a bold range. For example, a span at
        // 0..10 and a bold range at 5..15 give color on 5..10. Ranges that only touch at one end
        // are skipped by the strict check below.
        if (coloredSquiggly) {
            val nonWhiteSpans = boldUnderlineText.spanStyles.filter { (span, _, _) ->
                span.color.isSpecified
            }
            nonWhiteSpans.forEach { (span, spanStart, spanEnd) ->
                strikethroughStyle.forEach { (_, squiggleStart, squiggleEnd) ->
                    val maxStart = maxOf(spanStart, squiggleStart)
                    val minEnd = minOf(spanEnd, squiggleEnd)
                    if (maxStart < minEnd) {
                        builder.addStyle(
                            SpanStyle(
                                color = span.color,
                            ), maxStart, minEnd
                        )
                    }
                }
            }
        }
        builder.toAnnotatedString()
    }
    // Optional second overlay that fills the stroked ranges.
    val shiftedSquigglyText = remember(boldSquigglyText, withSolidBoldUnderline, applySquigglyShift) {
        // The fill overlay exists only when both flags are true. Otherwise it is null and is not
        // drawn.
        if (applySquigglyShift && withSolidBoldUnderline) {
            val builder = AnnotatedString.Builder()
            builder.append(boldSquigglyText)
            // Only the stroked bold ranges get a Fill draw style, which overrides their stroke in
            // this copy.
            boldSquigglyText.spanStyles
                .filter { (item, _, _) -> item.drawStyle != null }
                .forEach { (_, start, end) ->
                    builder.addStyle(
                        SpanStyle(drawStyle = Fill),
                        start,
                        end
                    )
                }
            builder.toAnnotatedString()
        } else null
    }
    val shiftModifier = if (applySquigglyShift) {
        // Remembered per amplitude, so a new block is created only when the font size changes.
        Modifier.graphicsLayer(remember(squiggleAmplitude) { GraphicsOffsetBlock(squiggleAmplitude) })
    } else {
        Modifier
    }
    // The overlays repeat the text, so they are hidden from accessibility.
    val overlayModifier = shiftModifier.clearAndSetSemantics {}
    // With fixPartialRedaction, the Box passes its minimum constraints on to its children.
    Box(modifier = modifier, propagateMinConstraints = fixPartialRedaction) {
        // Only this base layer sets the Box's size and carries the semantics. The overlays use
        // matchParentSize, so they take that size without changing it.
        Text(
            text = boldUnderlineText,
            modifier = if (autoWidth) Modifier.fillMaxWidth() else Modifier,
            color = defaultColor,
            overflow = overflow,
            maxLines = maxLines,
            style = style,
        )
        // Placed before the stroke overlay, so the filled glyphs are drawn underneath the stroked
        // ones.
        if (shiftedSquigglyText != null) {
            Text(
                text = shiftedSquigglyText,
                modifier = Modifier.matchParentSize().then(overlayModifier),
                color = defaultColor,
                overflow = overflow,
                maxLines = maxLines,
                style = style,
            )
        }
        Text(
            text = boldSquigglyText,
            modifier = Modifier.matchParentSize().then(overlayModifier),
            color = defaultColor,
            overflow = overflow,
            maxLines = maxLines,
            style = style,
        )
    }
}
