/*
 * Draws a speech-bubble tooltip: a rounded, padded box of text with an arrow image above or below
 * it, both filled with the same background color. Tooltip stacks the arrow and box in a centered
 * Column, picks the arrow's side from the TooltipArrow value, and shifts the whole column
 * vertically by gap. DefaultTooltip fills Tooltip's parameters from the theme's caption style, its
 * primary text color and a string resource, and always puts the arrow below.
 */
@file:JvmName("TooltipKt")

package app.ui.tooltip

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.velrato.core.ui.compose.tooltip.TooltipArrow
import theme.AppTypography
import theme.LocalAppColors

/**
 * Default fill for the box and, through a tint filter, for the arrow images, so the arrow and box
 * read as one shape.
 */
val backgroundColor = Color(0xFF032044)
/**
 * ContentScale.FillBounds stretches the arrow drawable to exactly this width and height, whatever
 * its own aspect ratio.
 */
val defaultArrowSize = DpSize(31.dp, 18.dp)

@Composable
fun Tooltip(
    text: AnnotatedString,
    arrow: TooltipArrow,
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color,
    background: Color = backgroundColor,
    arrowAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    arrowOffset: Dp = 0.dp,
    arrowSize: DpSize = defaultArrowSize,
    gap: Dp = 8.dp,
    textAlign: TextAlign? = null,
) {
    // With the arrow below, the column moves down by gap; for any other TooltipArrow value it
    // moves up. Offset changes only where the column is drawn, not the space it takes in layout.
    Column(
        modifier = modifier.offset(y = if (arrow == TooltipArrow.Below) gap else -gap),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (arrow == TooltipArrow.Above) {
            // The arrow is drawn gap lower than its slot, so it overlaps the box's top edge. With
            // the defaults, the column rises 8dp and the arrow drops 8dp, so the arrow stays where
            // layout put it and 8 of its 18dp sit over the box.
            Image(
                painter = painterResource(2131231814),
                contentDescription = null,
                modifier = Modifier
                    .align(arrowAlignment)
                    .offset(arrowOffset, gap)
                    .size(arrowSize.width, arrowSize.height),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(background),
            )
        }
        // The background is applied before the padding, so the 16dp rounded fill also covers the
        // 12dp by 10dp padding around the text.
        Column(
            modifier = Modifier
                .background(background, RoundedCornerShape(16.dp))
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null textAlign leaves alignment to Text's default and to the style.
            Text(
                text = text,
                color = color,
                textAlign = textAlign,
                style = style,
            )
        }
        if (arrow == TooltipArrow.Below) {
            // This mirrors the top arrow with a separate drawable. It is drawn gap higher, so it
            // overlaps the box's bottom edge while the column is lowered by gap.
            Image(
                painter = painterResource(2131231813),
                contentDescription = null,
                modifier = Modifier
                    .align(arrowAlignment)
                    .offset(arrowOffset, -gap)
                    .size(arrowSize.width, arrowSize.height),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(background),
            )
        }
    }
}

/**
 * When the caller omits them, the defaults are read from composition locals and the string
 * resource, so they follow the current theme.
 */
@Composable
fun DefaultTooltip(
    fontFamily: TextStyle = AppTypography.Local.current.caption,
    textColor: Color = LocalAppColors.current.textPrimary,
    text: AnnotatedString = AnnotatedString(stringResource(2131886640)),
) {
    // Background, arrow alignment, offset, size, gap and text alignment stay at Tooltip's
    // defaults.
    Tooltip(
        text = text,
        arrow = TooltipArrow.Below,
        style = fontFamily,
        color = textColor,
    )
}
