package app.ui.text

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * A title that adapts to its room: with [shrinkToFit] the font steps down from the style's size
 * until the text fits in [maxLines]; with [scrollOnOverflow] text wider than its box scrolls
 * (marquee) instead of being cut off with an ellipsis.
 */
@Composable
fun AdaptiveText(
    text: AnnotatedString,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    shrinkToFit: Boolean = false,
    scrollOnOverflow: Boolean = false,
) {
    val maxFontSize = if (style.fontSize.isSp) style.fontSize else 16.sp
    val minFontSize = if (maxFontSize.value < 8f) maxFontSize else 8.sp
    BasicText(
        text = text,
        modifier = if (scrollOnOverflow) modifier.basicMarquee() else modifier,
        style = style.merge(color = color),
        overflow = if (scrollOnOverflow) TextOverflow.Clip else TextOverflow.Ellipsis,
        maxLines = maxLines,
        minLines = minLines,
        autoSize = if (shrinkToFit) TextAutoSize.StepBased(minFontSize = minFontSize, maxFontSize = maxFontSize) else null,
    )
}
