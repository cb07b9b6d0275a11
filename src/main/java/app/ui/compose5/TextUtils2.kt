package app.ui.compose5

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

/**
 * Text styles that reproduce the View-system text attributes the screens were drawn with
 * (lineSpacingExtra, includeFontPadding, a font size in dp).
 */
object TextUtils2 {

    /**
     * lineSpacingExtra: each line is the font size plus [extra] high.
     */
    @JvmStatic
    fun withLineSpacingExtra(style: TextStyle, extra: TextUnit): TextStyle =
        style.copy(lineHeight = (style.fontSize.value + extra.value).sp)

    /**
     * lineSpacingExtra as a TextView lays it out: the line height is rounded to whole pixels, and
     * the text sits in the line at [alignment].
     */
    @JvmStatic
    fun withLegacyLineSpacingExtra(
        style: TextStyle,
        extra: TextUnit,
        density: Density,
        alignment: LineHeightStyle.Alignment,
    ): TextStyle = with(density) {
        val lineHeightPx = (style.fontSize.toPx() + extra.toPx()).roundToInt()
        style.copy(
            lineHeight = lineHeightPx.toSp(),
            lineHeightStyle = LineHeightStyle(alignment, LineHeightStyle.Trim.None),
        )
    }

    /**
     * includeFontPadding as a TextView has it by default: the font's extra top and bottom padding
     * is kept.
     */
    @JvmStatic
    fun withIncludeFontPadding(style: TextStyle): TextStyle =
        style.copy(platformStyle = PlatformTextStyle(includeFontPadding = true))

    /**
     * A font size given in dp, so the user's font scale does not change it.
     */
    @JvmStatic
    fun withLegacyDpFontSize(style: TextStyle, sizeDp: Float, density: Density): TextStyle =
        style.copy(fontSize = (sizeDp / density.fontScale).sp)
}
