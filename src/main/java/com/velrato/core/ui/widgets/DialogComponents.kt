/*
 * Draws a Compose message dialog: an optional icon, a centered title and message, a horizontal
 * divider, then up to three text buttons. MessageDialog turns each tap into DialogAction.OnValue
 * carrying PopupResultArgs.Start, Center or End and passes it to onAction. An empty string for the
 * title, the message or any button label hides that part. All text is styled through
 * withTextStyle, which clears letter spacing and then applies legacy dp font sizing, extra line
 * spacing and rounding.
 */
package com.velrato.core.ui.widgets

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.velrato.core.navigation.args.PopupResultArgs
import com.velrato.core.ui.R
import app.esim.theme.Typography
import uikit.AnnotatedText
import app.ui.compose5.SpannedTextConverter
import uikit.drawableBackground
import uikit.paintImage
import uikit.rememberClickHandler
import uikit.rememberImagePainter
import uikit.withLegacyDpFontSize
import uikit.withLegacyLineSpacingExtra
import uikit.withRoundedFontSize

/**
 * Start and end inset for the title and message text.
 */
val sideMargin = 16.dp
/**
 * Horizontal padding of the button row; doubled, it also gives the 16dp gap between two side
 * buttons.
 */
val buttonSpacing = 8.dp
/**
 * Used as the icon's and title's top padding and as each button's vertical padding above and below
 * its label.
 */
val topPadding = 24.dp

/**
 * The label is uppercased with the first configured locale, so case rules follow the device
 * language. Its vertical padding makes the clickable area taller than the text, and indication =
 * null means no ripple is drawn on press.
 */
@Composable
fun TextButton(text: String, color: Color, onClick: () -> Unit, modifier: Modifier) {
    val density = LocalDensity.current
    val locale = LocalConfiguration.current.locales[0]
    val upperText = text.uppercase(locale)
    Text(
        text = upperText,
        modifier = modifier
            .padding(vertical = topPadding)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                role = Role.Button,
                onClick = onClick,
            ),
        color = color,
        textAlign = TextAlign.Center,
        style = withTextStyle(2.sp, Typography.localTextStyles.current.regular14, density),
    )
}

/**
 * A null iconRes skips the icon, and a null start or end color falls back to left_text. For
 * example, start "Cancel", end "OK" and center "" give two equal halves split by a vertical
 * divider.
 */
@Composable
fun MessageDialog(
    title: CharSequence,
    message: CharSequence,
    @DrawableRes iconRes: Int?,
    startBtnText: String,
    @ColorRes startBtnColorRes: Int?,
    centerBtnText: String,
    endBtnText: String,
    @ColorRes endBtnColorRes: Int?,
    onAction: (DialogAction) -> Unit,
    modifier: Modifier = Modifier,
    ) {
    val density = LocalDensity.current
    // Keying on onAction keeps each lambda the same instance until onAction itself changes.
    // Each button reports which one it is (PopupResultArgs), the value the popup's callers wait for.
    val onStart = rememberClickHandler(remember(onAction) { { onAction(DialogAction.OnValue(PopupResultArgs.Start)) } })
    val onCenter = rememberClickHandler(remember(onAction) { { onAction(DialogAction.OnValue(PopupResultArgs.Center)) } })
    val onEnd = rememberClickHandler(remember(onAction) { { onAction(DialogAction.OnValue(PopupResultArgs.End)) } })
    // Both dividers use this one color.
    val accent = colorResource(R.color.blue770)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .drawableBackground(2131231007),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        iconRes?.let { res ->
            Box(
                modifier = Modifier
                    .padding(top = topPadding)
                    .size(200.dp, 160.dp)
                    .paintImage(rememberImagePainter(res), false)
            )
        }
        // The title uses medium17 with 1sp extra line spacing, and the message uses regular16 with
        // 2sp, so the message lines sit further apart.
        if (title.isNotEmpty()) {
            MessageText(title, withTextStyle(1.sp, Typography.localTextStyles.current.medium17, density), colorResource(R.color.left_text), modifier = Modifier.padding(start = sideMargin, top = topPadding, end = sideMargin))
        }
        if (message.isNotEmpty()) {
            MessageText(message, withTextStyle(2.sp, Typography.localTextStyles.current.regular16, density), colorResource(R.color.blue600), modifier = Modifier.padding(start = sideMargin, top = 12.dp, end = sideMargin))
        }
        // Horizontal divider above the buttons
        Box(modifier = Modifier
            .padding(top = 32.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(accent))
        Box(modifier = Modifier.fillMaxWidth()) {
            if (centerBtnText.isNotEmpty()) {
                TextButton(text = centerBtnText, color = colorResource(R.color.left_text), onClick = onCenter, modifier = Modifier.align(Alignment.Center).fillMaxWidth())
            }
            // Each side button has weight 1 with fill. After the 8dp padding on each side and the
            // 16dp spacer, two buttons split the remaining width equally, and a lone button takes
            // all of it.
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = buttonSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (startBtnText.isNotEmpty()) {
                    TextButton(text = startBtnText, color = colorResource(startBtnColorRes ?: R.color.left_text), onClick = onStart, modifier = Modifier.weight(1f, true))
                }
                if (startBtnText.isNotEmpty() && endBtnText.isNotEmpty()) {
                    Spacer(modifier = Modifier.width(buttonSpacing * 2))
                }
                if (endBtnText.isNotEmpty()) {
                    TextButton(text = endBtnText, color = colorResource(endBtnColorRes ?: R.color.left_text), onClick = onEnd, modifier = Modifier.weight(1f, true))
                }
            }
            // The vertical divider is drawn only when there is no center button and both side buttons are shown.
            if (centerBtnText.isEmpty() && startBtnText.isNotEmpty() && endBtnText.isNotEmpty()) {
                // Vertical divider between the start and end buttons
                Box(modifier = Modifier.matchParentSize()) {
                    // matchParentSize sizes the outer box to the buttons' box without adding to
                    // its measurement, so fillMaxHeight here makes the line span the full button
                    // height.
                    Box(modifier = Modifier
                        .align(Alignment.Center)
                        .width(1.dp)
                        .fillMaxHeight()
                        .background(accent))
                }
            }
        }
    }
}

/**
 * remember(sequence) reruns the conversion only when the sequence changes, not on every
 * recomposition. The text is centered both by the box's TopCenter alignment and by textAlign, and
 * any links in it stay clickable.
 */
@Composable
fun MessageText(sequence: CharSequence, textStyle: TextStyle, color: Color, modifier: Modifier) {
    val annotatedText = remember(sequence) { SpannedTextConverter.convert(sequence, true) }
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        AnnotatedText(annotatedText, textStyle.copy(textAlign = TextAlign.Center), color, softWrap = true, clickableLinks = true)
    }
}

/**
 * The steps wrap from the inside out, and each one receives the previous step's result. First
 * letter spacing is cleared and paragraph line breaking is set, then the font size is converted to
 * legacy dp, then lineSpacingExtra is added with proportional alignment, and last the font size is
 * rounded.
 */
fun withTextStyle(lineSpacingExtra: TextUnit, style: TextStyle, density: Density): TextStyle =
    withRoundedFontSize(
        withLegacyLineSpacingExtra(
            withLegacyDpFontSize(style.copy(letterSpacing = 0.em, lineBreak = LineBreak.Paragraph), density),
            lineSpacingExtra,
            density,
            LineHeightStyle.Alignment.Proportional,
        )
    )
