/*
 * Draws an onboarding screen where the user picks one of two options and then continues.
 * FirstChoiceScreen reads the current selection from uiState and shows one ChoiceOption card per
 * option. Each card sends a SelectChoice action through onAction, and the screen keeps no
 * selection state of its own. PrimaryActionButton is enabled only once a selection exists, and it
 * sends Continue through a debounced wrapper. Every text style passes through applyTextStyle,
 * which fixes the font size and font scale and can also set a line height.
 */
@file:JvmName("FirstChoiceScreenKt")

package app.ui.drawing

import app.esim.theme.AppColors
import theme.LocalAppTypography
import app.onboarding.UiState
import app.ui.compose5.CenteredOffsetAlignment
import backgrounds.ScreenBackground
import uikit.pressScale
import uikit.rememberDebouncedAction
import uikit.withFixedFontScale
import uikit.withLineHeight
import uikit.withoutFontPadding

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrato.feature_onboarding.first_choice.FirstChoiceContract
import com.velrato.feature_onboarding.first_choice.FirstChoiceContract.Choice

import kotlin.math.max

/**
 * Several spacings alias each other: ItemSpacing, ButtonPadding, ButtonSpacing and
 * ToggleTopPadding all resolve to ContentPadding, 20dp. Changing ContentPadding therefore also
 * moves card padding, corner radii and the space above the options.
 */
internal val ContentPadding = 20.dp

internal val TitleTopSpacing = 24.dp

internal val SubtitleSpacing = 12.dp

internal val ItemSpacing = ContentPadding

/**
 * Through ButtonSpacingSmall this also sets the stroke width of the ChoiceOption border.
 */
internal val SmallGap = 2.dp

internal val IconSpacing = 18.dp

internal val TinySpacing = 4.dp

internal val ButtonPadding = ItemSpacing

internal val ButtonSpacing = ButtonPadding

internal val ButtonSpacingSmall = SmallGap

internal val RadioPadding = 5.dp

internal val SectionSpacing = 8.dp

/**
 * This is the gap between the option cards and the continue button inside the scrolling column.
 */
internal val BottomPadding = 94.dp

internal val BottomBarHeight = 40.dp

/**
 * This is used as the height of PrimaryActionButton, not as padding.
 */
internal val ToggleRowPadding = 60.dp

/**
 * This is used as the corner radius of PrimaryActionButton.
 */
internal val ToggleTopPadding = ButtonSpacing

private val HeadlineFontSize = 28.sp

/**
 * The three values named LetterSpacing go to the third parameter of applyTextStyle, which applies
 * them as line height. That function always resets letter spacing to 0.
 */
private val HeadlineLetterSpacing = (-5).sp

private val SubtitleFontSize = 16.sp

private val ButtonFontSize = 22.sp

private val ActionFontSize = 14.sp

private val LabelFontSize = 14.sp

private val LetterSpacingSmall = 2.sp

/**
 * These are packed ARGB values. BorderColor fills the option card, and the other two are its
 * stroke colour when selected and when not.
 */
private val SelectedColor = Color(4283758323L)

private val UnselectedColor = Color(4283979725L)

private val BorderColor = Color(4279902003L)

/**
 * Draws one card with the radio-button role. Whether it is selected comes entirely from the
 * caller, and a tap only calls onClick.
 */
@Composable
public fun ChoiceOption(
    iconRes: Int,
    titleRes: Int,
    subtitleRes: Int,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // pressScale and selectable share this source, so the scale effect follows the presses that
    // selectable reports. remember keeps the same source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val rippleColor = colorResource(2131100682)
    val density = LocalDensity.current
    // The radius is rounded to whole pixels, so 20dp at density 2.75 gives 55px.
    val cornerRadius = with(density) { ButtonSpacing.roundToPx() }.toFloat()
    // The width is truncated to whole pixels, so 2dp at density 2.75 gives 5.5px, then 5px.
    val borderWidth = with(density) { ButtonSpacingSmall.toPx() }.toInt().toFloat()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .pressScale(interactionSource)
            .drawBehind {
                // The fill is drawn before the stroke so the coloured outline sits on top of it.
                drawRoundRect(color = BorderColor, cornerRadius = CornerRadius(cornerRadius))
                drawRoundRect(
                    color = if (selected) SelectedColor else UnselectedColor,
                    cornerRadius = CornerRadius(cornerRadius),
                    style = Stroke(borderWidth),
                )
            }
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = if (selected) ripple(color = rippleColor) else null,
                role = Role.RadioButton,
                onClick = onClick,
            )
            .padding(ButtonPadding),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative, so it has no content description and the title text carries
            // the meaning.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(end = RadioPadding),
            )
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.weight(1f),
                color = AppColors.primary,
                style = applyTextStyle(LocalAppTypography.current.title, ButtonFontSize, LetterSpacingSmall)
                    .withoutFontPadding(),
            )
        }
        Text(
            text = stringResource(subtitleRes),
            modifier = Modifier.fillMaxWidth().padding(top = SectionSpacing),
            color = AppColors.secondary,
            style = applyTextStyle(LocalAppTypography.current.caption, ActionFontSize, LetterSpacingSmall)
                .withoutFontPadding(),
        )
    }
}

/**
 * enabled switches the fill colour, the text colour and whether taps register, and the size stays
 * the same either way.
 */
@Composable
public fun PrimaryActionButton(enabled: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val cornerRadius = with(LocalDensity.current) { ToggleTopPadding.roundToPx() }.toFloat()
    val backgroundColor = if (enabled) AppColors.primary else AppColors.disabled
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(ToggleRowPadding)
            .drawBehind {
                drawRoundRect(color = backgroundColor, cornerRadius = CornerRadius(cornerRadius))
            }
            .clickable(
                interactionSource = null,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            ),
        contentAlignment = CenteredOffsetAlignment,
    ) {
        Text(
            text = stringResource(2131886192).toUpperCase(Locale.current),
            modifier = Modifier.fillMaxWidth(),
            color = if (enabled) Color.Black else AppColors.onColorDisabled,
            maxLines = 1,
            style = applyTextStyle(LocalAppTypography.current.button, LabelFontSize)
                .copy(textAlign = TextAlign.Center)
                .withoutFontPadding(),
        )
    }
}

/**
 * The screen has no state of its own: it is rebuilt from uiState and reports everything through
 * onAction.
 */
@Composable
public fun FirstChoiceScreen(
    uiState: UiState,
    onAction: (FirstChoiceContract.Action) -> Unit,
    modifier: Modifier,
    topOffsetPx: Int,
) {
    // Continue goes through rememberDebouncedAction, while option taps call onAction directly.
    val onContinueClick = rememberDebouncedAction { onAction(FirstChoiceContract.Action.Continue) }
    val density = LocalDensity.current
    // This is the safe-drawing top inset, in pixels.
    val insetTop = WindowInsets.safeDrawing.getTop(density)
    // A positive offset keeps the title below it, but never less than the inset minus the title spacing.
    val topPadding = if (topOffsetPx > 0) {
        // For example, with density 3 the title spacing is 72px. If insetTop is 120 and
        // topOffsetPx is 300, max(300, 48) gives 100dp. If topOffsetPx is 30, the result is 48px,
        // or 16dp, and adding the 24dp title spacing puts the title exactly at the inset.
        with(density) { max(topOffsetPx, insetTop - TitleTopSpacing.roundToPx()).toDp() }
    } else {
        // A zero or negative offset falls back to the plain top inset.
        with(density) { insetTop.toDp() }
    }
    Box(modifier = modifier.fillMaxSize()) {
        // matchParentSize draws the background behind the content without changing the Box's size.
        ScreenBackground(Modifier.matchParentSize())
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))
                .padding(top = topPadding),
        ) {
            Text(
                text = stringResource(2131886349),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = ContentPadding, top = TitleTopSpacing, end = ContentPadding),
                color = AppColors.primary,
                style = applyTextStyle(LocalAppTypography.current.headline, HeadlineFontSize, HeadlineLetterSpacing),
            )
            Text(
                text = stringResource(2131886347),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = ContentPadding, top = SubtitleSpacing, end = ContentPadding),
                color = AppColors.secondary,
                style = applyTextStyle(LocalAppTypography.current.body, SubtitleFontSize, LetterSpacingSmall),
            )
            // The weight gives this Box the height left under the title and subtitle, which bounds
            // the scrolling column inside it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = ItemSpacing),
            ) {
                // The image is stretched to the full width at a width-to-height ratio of 4.6875,
                // so 375dp wide gives 80dp tall. FillBounds may distort the image to fit that
                // size.
                Image(
                    painter = painterResource(2131231049),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().aspectRatio(4.6875f),
                    contentScale = ContentScale.FillBounds,
                )
                // This column is drawn over the image. Padding placed before verticalScroll stays
                // fixed, while padding after it scrolls with the content.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = SmallGap)
                        .verticalScroll(rememberScrollState())
                        .padding(start = ContentPadding, top = IconSpacing, end = ContentPadding),
                ) {
                    // The selection is read once and compared against each option below.
                    val choice = uiState.selection
                    // selectableGroup groups the two radio-role cards for accessibility, and they
                    // are spaced 4dp apart.
                    Column(
                        modifier = Modifier.selectableGroup(),
                        verticalArrangement = Arrangement.spacedBy(TinySpacing),
                    ) {
                        // The arguments are, in order, the icon, title and subtitle resources,
                        // whether this option is selected, and its click handler.
                        ChoiceOption(
                            2131231800,
                            2131886390,
                            2131886348,
                            choice == Choice.MobileData,
                            { onAction(FirstChoiceContract.Action.SelectChoice(Choice.MobileData)) },
                        )
                        ChoiceOption(
                            2131231812,
                            2131886351,
                            2131886350,
                            choice == Choice.SecondPhone,
                            { onAction(FirstChoiceContract.Action.SelectChoice(Choice.SecondPhone)) },
                        )
                    }
                    // The button stays disabled while the selection is Choice.None.
                    PrimaryActionButton(
                        choice != Choice.None,
                        onContinueClick,
                        Modifier.padding(top = BottomPadding),
                    )
                    // The spacer adds the navigation-bar inset plus 40dp, so the button can scroll
                    // clear of the navigation bar.
                    Spacer(Modifier.navigationBarsPadding().height(BottomBarHeight))
                }
            }
        }
    }
}

@Composable
public fun applyTextStyle(style: TextStyle, fontSizeSp: TextUnit, lineHeight: TextUnit? = null): TextStyle {
    val density = LocalDensity.current
    val sized = style.copy(
        fontSize = fontSizeSp,
        letterSpacing = 0.sp,
        lineHeightStyle = LineHeightStyle.Default,
    ).withFixedFontScale(density)
    // With no third argument, the style keeps the line height it inherited.
    if (lineHeight == null) {
        return sized
    }
    // The third argument becomes the line height, aligned proportionally within the line.
    return sized.withLineHeight(lineHeight, density, LineHeightStyle.Alignment.Proportional)
}
