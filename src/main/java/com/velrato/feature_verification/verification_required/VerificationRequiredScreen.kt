/*
 * Lays out a Compose screen with a shield image, a heading, three numbered steps and a notice card
 * in a scrollable middle section, then a divider and a gradient text button, with a close button
 * overlaid at the top end. showContent is the entry point: it composes the other three composables
 * and maps the two taps to VerificationRequiredAction values passed to onAction. No state is
 * shared between the composables beyond the spacing constants below and the string, color and
 * drawable resources each one reads itself.
 */
package com.velrato.feature_verification.verification_required

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrato.feature_verification.R

import components.CloseButton

import formui.BodyFont
import formui.TitleFont
import formui.appTextStyle

import typography.boldFont
import typography.semiBoldFont
import typography.uppercaseText

import uikit.DrawableImage
import uikit.drawableBackground
import uikit.drawableBehind
import uikit.rememberDebouncedAction
import uikit.rememberDrawable

// Vertical placement of the number badge and the text inside a step row.
val stepAlignment = Alignment.Vertical { size, space -> (space - size) / 2 }

/**
 * Start and end colors of the gradient brush that ActionButton paints its text with.
 */
val colorBlue = Color(0xFF05A5FF)
val colorCyan = Color(0xFF00FFF0)

private val paddingLarge = 16.dp
private val paddingMedium = 12.dp
private val paddingSection = 24.dp
private val paddingSectionLarge = 40.dp
private val paddingTiny = 2.dp
/**
 * Several spacings below are aliases chained onto each other, so editing one base value moves
 * others. For example, paddingSection (24dp) flows into paddingCard, then noticeTopPadding, then
 * bottomSpacing, so changing it shifts the steps' top padding, the gap above the notice card and
 * the space under the button together.
 */
private val paddingCard = paddingSection
private val paddingCardBottom = paddingSectionLarge
private val spacingSmall = 4.dp
private val iconSize = 30.dp
private val paddingInner = 8.dp
private val numberPaddingVertical = paddingTiny
private val stepTextPadding = paddingInner
private val noticeTopPadding = paddingCard
private val noticePadding = paddingMedium
private val spacingBetween = spacingSmall
private val spacerHeight = 25.dp
private val bottomSpacing = noticeTopPadding

/**
 * Draws a notice card whose background drawable is built with the notice_background color, holding
 * a title line and a body line stacked at full width.
 */
@Composable
fun ShieldHeaderPattern(modifier: Modifier) {
    val tint = colorResource(R.color.notice_background)
    // Remembered, so the drawable is not rebuilt on every recomposition.
    val background = rememberDrawable(R.drawable.bg_notice_card, tint)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .drawableBackground(background)
            .padding(noticePadding)
    ) {
        // The title string is uppercased in code before display rather than stored uppercase in
        // resources.
        Text(
            text = uppercaseText(stringResource(R.string.feature_verification_title)),
            style = appTextStyle(TitleFont, 12.sp),
            color = colorResource(R.color.notice_title),
            modifier = Modifier
                .fillMaxWidth()
        )

        // Sits spacingBetween (4dp) under the title inside the card's 12dp inner padding.
        Text(
            text = stringResource(R.string.feature_verification_workflow_title),
            style = appTextStyle(BodyFont, 13.sp),
            color = colorResource(R.color.text_primary),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingBetween)
        )
    }
}

/**
 * Renders a clickable text label filled with a blue-to-cyan gradient instead of a solid color.
 */
@Composable
fun ActionButton(onClick: () -> Unit, modifier: Modifier) {
    val text = stringResource(R.string.feature_verification_btn_try_again)
    val style = appTextStyle(boldFont, 13.sp)
    val textMeasurer = rememberTextMeasurer()
    // Brush offsets are in pixels, so the sp font size is converted with the current density; for
    // example, 13sp at a density of 2 with font scale 1 gives 26px.
    val fontSizePx = with(LocalDensity.current) { style.fontSize.toPx() }
    // The gradient runs across the measured width of the first line and one font size down.
    val brush = remember(text, style, textMeasurer, fontSizePx) {
        // Measuring happens inside remember, so it runs again only when one of the four keys
        // changes, such as a new string or a density change.
        val layout = textMeasurer.measure(text, style)
        // Width of the first laid-out line only; a gradient sized this way spans that line from
        // left to right.
        val width = layout.getLineRight(0) - layout.getLineLeft(0)
        Brush.linearGradient(
            colors = listOf(colorBlue, colorCyan),
            start = Offset.Zero,
            end = Offset(width, fontSizePx)
        )
    }
    // With a null interactionSource and no indication, taps show no ripple. Role.Button still
    // exposes the label to accessibility services as a button.
    Text(
        text = uppercaseText(text),
        modifier = modifier
            .clickable(
                interactionSource = null,
                indication = null,
                role = Role.Button,
                onClick = onClick
            ),
        style = style.copy(brush = brush, alpha = 0.5411765f)
    )
}

/**
 * One row of the numbered instructions: a fixed 30dp badge with the circle drawable behind the
 * number, followed by the step text.
 */
@Composable
fun showNumberedStep(number: String, @StringRes text: Int, modifier: Modifier = Modifier) {
    val textColor = colorResource(R.color.text_primary)
    // stepAlignment centers the badge and the text vertically against each other, whichever is
    // taller.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = stepAlignment
    ) {
        Text(
            text = number,
            style = appTextStyle(BodyFont, 16.sp),
            color = textColor,
            modifier = Modifier
                .size(iconSize)
                .drawableBehind(R.drawable.bg_step_circle)
                .padding(horizontal = paddingInner, vertical = numberPaddingVertical),
        )
        // weight(1f) gives the text all width left after the badge, so long steps wrap instead of
        // squeezing the badge.
        Text(
            text = stringResource(text),
            style = appTextStyle(BodyFont, 16.sp),
            color = textColor,
            modifier = Modifier
                .weight(1f)
                .padding(start = stepTextPadding)
        )
    }
}

/**
 * Builds the whole screen and sends the user's taps out through onAction.
 */
@Composable
fun showContent(
    onAction: (VerificationRequiredAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The action button sends OnOkClick and the close button OnCloseClick to the dialog's
    // handleAction. Debouncing drops rapid repeat taps.
    val onActionClick = rememberDebouncedAction {
        onAction(VerificationRequiredAction.OnOkClick.INSTANCE)
    }
    val onCloseClick = rememberDebouncedAction {
        onAction(VerificationRequiredAction.OnCloseClick.INSTANCE)
    }
    // A Box lets the close button overlay the column's top-right corner without taking space in
    // the column.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .drawableBehind(R.drawable.bg_verification_screen)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            DrawableImage(
                R.drawable.bg_shield,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = paddingSection)
            )

            Text(
                text = stringResource(R.string.feature_verification_action_required),
                style = appTextStyle(semiBoldFont, 22.sp),
                color = colorResource(R.color.text_primary),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = paddingLarge, top = paddingSectionLarge, end = paddingLarge)
            )

            // weight(1f, fill = false) caps this section at the height left over, so the divider
            // and button stay visible while short content still shrinks to fit. Padding before
            // verticalScroll stays fixed, and padding after it belongs to the scrolled content.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .fillMaxWidth()
                    .padding(start = paddingLarge, top = paddingTiny, end = paddingLarge)
                    .verticalScroll(rememberScrollState())
                    .padding(top = paddingCard, bottom = paddingCardBottom)
            ) {
                showNumberedStep(
                    number = "1",
                    text = R.string.feature_verification_step_1,
                )
                // Steps 2 and 3 get a 4dp top gap; step 1 relies on the section's own top padding.
                showNumberedStep(
                    number = "2",
                    text = R.string.feature_verification_step_2,
                    modifier = Modifier.padding(top = spacingSmall)
                )
                showNumberedStep(
                    number = "3",
                    text = R.string.feature_verification_step_3,
                    modifier = Modifier.padding(top = spacingSmall)
                )

                // The notice card closes the scrollable list, 24dp below the last step.
                ShieldHeaderPattern(modifier = Modifier.padding(top = noticeTopPadding))
            }

            // A 1dp divider that separates the scrolling section from the fixed button area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(R.color.divider))
            )

            // Receives the debounced OK handler, not onAction directly.
            ActionButton(
                onClick = onActionClick,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        top = spacerHeight,
                        bottom = bottomSpacing
                    )
            )
        }

        // Placed last in the Box so it draws above the column's content, 12dp in from the top and
        // end edges.
        CloseButton(
            Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = paddingMedium,
                    end = paddingMedium
                ),
            onCloseClick,
            false,
            true
        )
    }
}
