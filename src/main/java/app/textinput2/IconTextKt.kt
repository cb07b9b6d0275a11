/*
 * Builds text widgets drawn with the Jost font families: a row that places a drawable icon before
 * a text, a full-width toggle button, and the text style both rely on. IconText measures through a
 * custom policy that sizes the icon from the drawable's intrinsic size and gives the text whatever
 * width remains. ToggleButton tints its background drawable and text by the checked flag and
 * styles its label through textStyle and uppercaseText. textStyle derives the font weight from the
 * family and can add line spacing and trimming.
 */
package app.textinput2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose5.drawableBackground
import app.ui.compose5.drawableResource
import app.ui.compose5.trimmed
import app.ui.compose5.withDensity
import app.ui.compose5.withLineSpacing

/**
 * Each weight here must match the when in textStyle, which maps a family back to its weight by
 * equality.
 */
internal val regularFont: FontFamily = FontFamily(Font(R.font.jost_regular, FontWeight.l))

internal val mediumFont: FontFamily = FontFamily(Font(R.font.jost_medium, FontWeight.m))

internal val boldFont: FontFamily = FontFamily(Font(R.font.jost_bold, FontWeight.n))

internal val semiBoldFont: FontFamily = FontFamily(Font(R.font.jost_semi_bold, FontWeight.o))

internal val lightFont: FontFamily = FontFamily(Font(R.font.jost_light, FontWeight.o))

internal val italicFont: FontFamily = FontFamily(Font(R.font.jost_italic, FontWeight.n))

/**
 * Default line spacing used by textStyle.
 */
internal val iconSpacing: TextUnit = 2.sp

/**
 * Used as the toggle button's minimum height, not as a width.
 */
internal val buttonWidth: Dp = 60.dp

internal val buttonPadding: Dp = 16.dp

internal val labelSize: TextUnit = 14.sp

@Composable
internal fun IconText(
    text: String,
    iconRes: Int,
    spacing: Dp,
    style: TextStyle,
    color: Color,
    modifier: Modifier,
    centered: Boolean = false
) {
    val drawable = drawableResource(iconRes)
    // The policy is rebuilt only when the drawable, the spacing or the centering flag changes.
    val iconTextMeasurePolicy = remember(drawable, spacing, centered) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // A missing drawable yields a zero-size icon, so the text then starts right after
                // the spacing.
                val iconWidth = drawable?.intrinsicWidth ?: 0
                val iconHeight = drawable?.intrinsicHeight ?: 0
                val spacingPx = spacing.roundToPx()
                // Index 1 is the Text and index 0 the Box, following the order of the content
                // lambda; reordering that content would swap them.
                val textWidthMeasurable = measurables[1]
                // The text gets the width left after icon and spacing, clamped at zero; for
                // example maxWidth 300, icon 24 and spacing 8 leave 268.
                val availableTextWidth = (constraints.maxWidth - iconWidth - spacingPx).let { if (it < 0) 0 else it }
                // Only the width is bounded; the minimum width is zero and the height unbounded,
                // so the text keeps its natural height.
                val textConstraints = Constraints(maxWidth = availableTextWidth)
                val textPlaceable = textWidthMeasurable.measure(textConstraints)
                val iconMeasurable = measurables[0]
                // The icon is measured at exactly its intrinsic size.
                val iconConstraints = Constraints.fixed(iconWidth, iconHeight)
                val iconPlaceable = iconMeasurable.measure(iconConstraints)
                // Continuing the example, a text 100 px wide gives 24 + 8 + 100 = 132, which is
                // then clamped to the incoming bounds.
                val totalWidth = (iconWidth + spacingPx + textPlaceable.width).coerceIn(constraints.minWidth, constraints.maxWidth)
                val totalHeight = maxOf(textPlaceable.height, iconHeight).coerceAtLeast(constraints.minHeight)
                // Only the text moves with centering, while the icon is centered regardless; a 20
                // px text beside a 24 px icon gives height 24 and a text offset of 2 when
                // centered, else 0.
                val verticalOffset = if (centered) (totalHeight - textPlaceable.height) / 2 else 0
                // Icon at the start, text after it separated by the spacing.
                return layout(totalWidth, totalHeight) {
                    iconPlaceable.placeRelative(0, (totalHeight - iconHeight) / 2)
                    textPlaceable.placeRelative(iconWidth + spacingPx, verticalOffset)
                }
            }
        }
    }
    Layout(
        content = {
            Box(modifier = Modifier.drawableBackground(drawable))
            Text(
                text = text,
                color = color,
                style = style
            )
        },
        modifier = modifier,
        measurePolicy = iconTextMeasurePolicy
    )
}

@Composable
internal fun ToggleButton(
    text: String,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val buttonColor = colorResource(if (checked) R.color.focused_item_background else 2131100645)
    val textColor = if (checked) Color.b else colorResource(R.color.focused_item_text)
    val drawable = drawableResource(R.drawable.ic_add_circle, buttonColor)
    // The drawable background spans the full width and at least buttonWidth in height; clicks are
    // enabled only while checked, show no indication, and the padding sits inside the clickable
    // area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = buttonWidth)
            .drawableBackground(drawable)
            .clickable(
                interactionSource = null,
                indication = null,
                enabled = checked,
                role = Role.Button,
                onClick = onClick
            )
            .padding(buttonPadding)
    ) {
        // The label is uppercased for the current locale and set semi-bold and centered, with no
        // line spacing.
        Text(
            text = text.uppercaseText(),
            modifier = Modifier.fillMaxWidth(),
            color = textColor,
            style = textStyle(semiBoldFont, labelSize, lineSpacing = null, textAlign = TextAlign.Center)
        )
    }
}

@Composable
internal fun String.uppercaseText(): String {
    // Takes the first configured locale; reading LocalConfiguration makes the result follow
    // configuration changes on recomposition.
    val currentLocale = LocalConfiguration.current.locales.get(0)
    return uppercase(currentLocale)
}

@Composable
internal fun textStyle(
    fontFamily: FontFamily,
    fontSize: TextUnit,
    lineSpacing: TextUnit? = iconSpacing,
    trim: Boolean = true,
    textAlign: TextAlign = TextAlign.Start
): TextStyle {
    val density = LocalDensity.current
    // The weight follows the font family it was declared with.
    val fontWeight = when (fontFamily) {
        // Families are compared by equality, and any family not listed here, regularFont included,
        // falls to FontWeight.l.
        mediumFont -> FontWeight.m
        boldFont -> FontWeight.n
        italicFont -> FontWeight.n
        semiBoldFont -> FontWeight.o
        lightFont -> FontWeight.o
        else -> FontWeight.l
    }
    var style = TextStyle(
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = 0.sp,
        textAlign = textAlign,
        lineBreak = w1.e_2.c
    ).withDensity(density)
    // A null lineSpacing, as ToggleButton passes, leaves line spacing unset; otherwise trim
    // chooses which option withLineSpacing receives.
    if (lineSpacing != null) {
        style = style.withLineSpacing(lineSpacing, density, if (trim) w1.f_2.a_2.d else w1.f_2.a_2.c)
    }
    // The same trim flag decides whether the style is trimmed, so the line-spacing option and
    // trimming always agree.
    return if (trim) style.trimmed() else style
}
