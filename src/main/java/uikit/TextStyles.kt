package uikit

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

/*
 * Text styles that reproduce the View-system text attributes the screens were drawn with: a size
 * that ignores the user's font scale (a size in dp), lineSpacingExtra, includeFontPadding, a size
 * rounded to whole pixels.
 */

private fun TextUnit.unscaled(fontScale: Float): TextUnit = if (isSp) (value / fontScale).sp else this

/** The style at font scale 1: its sp sizes (font size, line height, letter spacing) are divided by the user's font scale. */
fun TextStyle.nonScaled(density: Density): TextStyle {
    val fontScale = density.fontScale
    if (fontScale == 1f) return this
    return copy(
        fontSize = fontSize.unscaled(fontScale),
        lineHeight = lineHeight.unscaled(fontScale),
        letterSpacing = letterSpacing.unscaled(fontScale),
    )
}

@JvmName("nonScaledStyle")
fun nonScaled(style: TextStyle, density: Density): TextStyle = style.nonScaled(density)

fun withDensity(style: TextStyle, density: Density): TextStyle = style.nonScaled(density)

fun withLegacyDpScaling(style: TextStyle, density: Density): TextStyle = style.nonScaled(density)

/** The style's own font size taken as dp, as a TextView given a size in dp draws it. */
fun withLegacyDpFontSize(style: TextStyle, density: Density): TextStyle = style.nonScaled(density)

/** A font size of [sizeDp] dp. */
fun withLegacyDpFontSize(style: TextStyle, sizeDp: Int, density: Density): TextStyle =
    style.withDpFontSize(Dp(sizeDp.toFloat()), density)

fun TextStyle.withFixedFontScale(density: Density): TextStyle = nonScaled(density)

fun TextStyle.fixedFontSize(density: Density): TextStyle = nonScaled(density)

/** A font size given in dp, so the user's font scale does not change it. */
fun TextStyle.withDpFontSize(size: Dp, density: Density): TextStyle =
    copy(fontSize = with(density) { (size.value / fontScale).sp })

fun withFontSize(style: TextStyle, size: Dp, density: Density): TextStyle = style.withDpFontSize(size, density)

/** The style at the current density's font scale 1 ([nonScaled] with LocalDensity). */
@Composable
fun adjustedTextStyle(style: TextStyle): TextStyle = style.nonScaled(LocalDensity.current)

@Composable
fun adaptiveTextStyle(style: TextStyle): TextStyle = style.nonScaled(LocalDensity.current)

/**
 * lineSpacingExtra as a TextView lays it out: each line is the font size plus [extra] high,
 * rounded to whole pixels, with the text placed in the line at [alignment].
 */
fun TextStyle.withLineSpacing(extra: TextUnit, density: Density, alignment: LineHeightStyle.Alignment): TextStyle {
    if (!fontSize.isSp) return this
    return with(density) {
        val lineHeightPx = (fontSize.toPx() + if (extra.isEm) fontSize.toPx() * extra.value else extra.toPx()).roundToInt()
        copy(
            lineHeight = lineHeightPx.toSp(),
            lineHeightStyle = LineHeightStyle(alignment, LineHeightStyle.Trim.None),
        )
    }
}

@JvmName("withLineSpacingStyle")
fun withLineSpacing(style: TextStyle, extra: TextUnit, density: Density, alignment: LineHeightStyle.Alignment): TextStyle =
    style.withLineSpacing(extra, density, alignment)

fun TextStyle.withLineHeight(extra: TextUnit, density: Density, alignment: LineHeightStyle.Alignment): TextStyle =
    withLineSpacing(extra, density, alignment)

@JvmName("withLineHeightStyle")
fun withLineHeight(style: TextStyle, extra: TextUnit, density: Density, alignment: LineHeightStyle.Alignment): TextStyle =
    style.withLineSpacing(extra, density, alignment)

fun TextStyle.withLineSpacingExtra(extra: TextUnit, density: Density, alignment: LineHeightStyle.Alignment): TextStyle =
    withLineSpacing(extra, density, alignment)

fun withLegacyLineSpacingExtra(style: TextStyle, extra: TextUnit, density: Density, alignment: LineHeightStyle.Alignment): TextStyle =
    style.withLineSpacing(extra, density, alignment)

/** The line height's spare space above the first and below the last line is trimmed. */
fun TextStyle.trimmedLineHeight(): TextStyle =
    copy(
        lineHeightStyle = LineHeightStyle(
            lineHeightStyle?.alignment ?: LineHeightStyle.Alignment.Proportional,
            LineHeightStyle.Trim.Both,
        )
    )

/** includeFontPadding off: no extra font padding above and below the text. */
fun TextStyle.withoutFontPadding(): TextStyle = copy(platformStyle = PlatformTextStyle(includeFontPadding = false))

@JvmName("withoutFontPaddingStyle")
fun withoutFontPadding(style: TextStyle): TextStyle = style.withoutFontPadding()

fun noFontPadding(style: TextStyle): TextStyle = style.withoutFontPadding()

/** includeFontPadding on, as a TextView has it by default. */
fun TextStyle.withIncludeFontPadding(): TextStyle = copy(platformStyle = PlatformTextStyle(includeFontPadding = true))

/** The font size rounded to whole pixels, as a TextView rounds its text size. */
fun TextStyle.withRoundedFontSize(density: Density): TextStyle {
    if (!fontSize.isSp) return this
    return with(density) { copy(fontSize = fontSize.toPx().roundToInt().toSp()) }
}

/** The font size rounded to whole sp. */
fun withRoundedFontSize(style: TextStyle): TextStyle =
    if (style.fontSize.isSp) style.copy(fontSize = style.fontSize.value.roundToInt().sp) else style

/** The attributes the style leaves unspecified are taken from TextStyle.Default. */
fun TextStyle.withDefaults(): TextStyle = TextStyle.Default.merge(this)

fun normalizeTextStyle(style: TextStyle): TextStyle = style.withDefaults()
