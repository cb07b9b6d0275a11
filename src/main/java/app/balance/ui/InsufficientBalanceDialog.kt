/*
 * Builds a balance-shortfall dialog in Compose: insufficientBalanceDialog hands twelve children,
 * each tagged with a layout id, to a custom Layout whose BalanceBarMeasurePolicy is given the
 * optional onMeasured callback. The other composables each draw one kind of child: the close
 * button, the header, the captions, the balance values and the top-up text button. Text styles
 * come from AppTypography's theme styles and are cached with remember per style and density, and
 * their colors are applied outside that cache. centeredPosition rounds half the free space and
 * adds the start, e.g. start 10, available 101, size 50 gives round(25.5) = 26, plus 10 = 36.
 */
package app.balance.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import components.drawableBackground
import components.drawableIcon
import components.drawableImage
import components.minDpWidthNeedRemeasuring
import components.paintDrawable
import components.pressScale
import components.rememberClickHandler
import components.rememberDrawablePainter
import components.withIncludeFontPadding
import components.withLegacyDpFontSize
import components.withLegacyLineSpacingExtra
import components.withRoundedFontSize
import kotlin.math.roundToInt
import theme.AppTypography

val DIALOG_WIDTH = 240.dp

val SPACING_SMALL = 12.dp
val SPACING_MEDIUM = 21.dp
val SPACING_LARGE = 24.dp
/**
 * Alias of SPACING_LARGE, so both change together; BUTTON_TOP_SPACING likewise follows
 * SPACING_EXTRA_LARGE.
 */
val HEADER_TOP_SPACING = SPACING_LARGE
val SPACING_EXTRA_LARGE = 30.dp

val LABEL_SPACING = 20.dp
val VALUE_SPACING = 15.dp
val COIN_SPACING = 6.dp

/**
 * ARROW_GAP and DIVIDER_GAP chain back to this value, so changing ICON_GAP moves all three gaps
 * together.
 */
val ICON_GAP = 4.dp
val ARROW_GAP = ICON_GAP
val DIVIDER_GAP = ARROW_GAP
val BUTTON_HEIGHT = 34.dp

val BORDER_WIDTH = 1.dp

val TEXT_SIZE = 25.dp
val BUTTON_TOP_SPACING = SPACING_EXTRA_LARGE

@Composable
fun balanceValue(
    balance: String,
    modifier: Modifier
) {
    val density = LocalDensity.current
    val title = AppTypography.localTextStyles.current.title
    // Keyed on the theme title style and density, so the derived style is rebuilt only when either
    // changes; letter spacing is forced to zero before the size override.
    val valueStyle = remember(title, density) {
        title.copy(letterSpacing = 0.em).withLegacyDpFontSize(30, density)
    }
    // Color is applied outside remember because colorResource is a composable call, which
    // remember's calculation block does not allow.
    BasicText(
        text = balance,
        modifier = modifier,
        style = valueStyle.copy(color = colorResource(2131100642))
    )
}

@Composable
fun caption(text: String, modifier: Modifier) {
    val density = LocalDensity.current
    val captionBase = AppTypography.localTextStyles.current.caption
    val captionStyle = remember(captionBase, density) {
        captionBase.copy(
            letterSpacing = 0.05.em,
            textAlign = TextAlign.Center,
            lineBreak = LineBreak.Heading
        ).withLegacyDpFontSize(12, density)
    }
    // The first configured locale drives uppercasing, so locale-specific case rules apply, e.g.
    // Turkish maps a lowercase i to a dotted capital İ.
    val locale = LocalConfiguration.current.locales[0]
    // The caller's modifier comes first and the 0.35 alpha is appended, so every caption is dimmed
    // whatever the caller passes.
    BasicText(
        text = text.uppercase(locale),
        modifier = modifier.alpha(0.35f),
        style = captionStyle.copy(color = colorResource(2131100642))
    )
}

@Composable
fun closeButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    val cdClose = stringResource(id = 2131886517)
    // One interaction source is shared by pressScale and clickable, so both react to the same
    // press events.
    val interactionSource = remember { MutableInteractionSource() }
    val shape = RoundedCornerShape(12.dp)

    // Modifier order matters here: the background is drawn before clip, so only the ripple and
    // content are clipped to the 12dp rounded shape; padding comes last, so the whole 30 by 46 dp
    // box is clickable while the icon gets 14 by 30 dp.
    Box(
        modifier = modifier
            .size(30.dp, 46.dp)
            .pressScale(interactionSource)
            .drawableBackground(2131231012)
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = colorResource(2131100684)),
                role = Role.Button,
                onClick = onClick
            )
            .semantics { contentDescription = cdClose }
            .padding(8.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .paintDrawable(rememberDrawablePainter(2131231195), false)
        )
    }
}

@Composable
fun header(modifier: Modifier) {
    val density = LocalDensity.current
    val headerBase = AppTypography.localTextStyles.current.headline
    // Cached per headline style and density, so the chained font size, line spacing and font
    // padding adjustments run only when either changes.
    val headerStyle = remember(headerBase, density) {
        headerBase.copy(
            letterSpacing = 0.02.em,
            textAlign = TextAlign.Center,
            lineBreak = LineBreak.Heading
        )
            .withRoundedFontSize(density)
            .withLegacyLineSpacingExtra(1.sp, density, LineHeightStyle.Alignment.Center)
            .withIncludeFontPadding()
    }
    BasicText(
        text = stringResource(2131886725),
        modifier = modifier,
        style = headerStyle.copy(color = colorResource(2131100655))
    )
}

@Composable
fun insufficientBalanceDialog(
    balance: String,
    requiredBalance: String,
    onTopUpClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    onMeasured: ((Int) -> Unit)?,
) {
    val topUpClick = rememberClickHandler(onTopUpClick)
    val closeClick = rememberClickHandler(onCloseClick)
    // The caller's modifier precedes the background drawable, so any size or padding the caller
    // sets also bounds the background.
    val dialogModifier = modifier.drawableBackground(2131231007)
    // Keyed on onMeasured, so a new policy is built only when the callback instance changes; a
    // null callback becomes a no-op lambda, so the policy always receives a function. The divider
    // Box has no size modifier, so its size comes entirely from the constraints this policy gives
    // it.
    val measurePolicy = remember(onMeasured) { BalanceBarMeasurePolicy(onMeasured ?: {}) }

    // Children are positioned by the measure policy through their layout ids.
    Layout(
        content = {
            closeButton(
                modifier = Modifier.layoutId("close"),
                onClick = closeClick
            )

            drawableImage(
                2131231967,
                Modifier
                    .layoutId("image")
                    .size(160.dp)
            )

            header(modifier = Modifier.layoutId("text"))

            caption(
                text = stringResource(2131886399),
                modifier = Modifier.layoutId("balanceLabel")
            )

            drawableIcon(2131231816, Modifier.layoutId("arrow"))

            caption(
                text = stringResource(2131886723),
                modifier = Modifier.layoutId("requiredLabel")
            )

            drawableIcon(2131231677, Modifier.layoutId("balanceCoin"))

            balanceValue(
                balance = balance,
                modifier = Modifier.layoutId("balance")
            )

            drawableIcon(2131231677, Modifier.layoutId("requiredCoin"))

            balanceValue(
                balance = requiredBalance,
                modifier = Modifier.layoutId("required")
            )

            Box(
                modifier = Modifier
                    .layoutId("divider")
                    .background(
                        color = colorResource(2131100643),
                        shape = RectangleShape
                    )
            )

            topUpButton(
                modifier = Modifier.layoutId("topUp"),
                onClick = topUpClick
            )
        },
        modifier = dialogModifier,
        measurePolicy = measurePolicy
    )
}

@Composable
fun topUpButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    val density = LocalDensity.current
    val title = AppTypography.localTextStyles.current.title
    // Cached without color, because minDpWidthNeedRemeasuring receives this colorless style along
    // with the text; color is added afterwards in textStyle.
    val medium = remember(title, density) {
        title.copy(letterSpacing = 0.05.em, lineBreak = LineBreak.Heading)
            .withRoundedFontSize(density)
    }
    // Uppercased with the first configuration locale, as the captions are, and this same
    // uppercased string goes to both BasicText and the width modifier.
    val topUp = stringResource(2131886395)
        .uppercase(LocalConfiguration.current.locales[0])
    val textStyle = medium.copy(color = colorResource(2131100642))

    // The width modifier precedes clickable, so the click area follows whatever width it sets; the
    // ripple uses a different color resource than the close button.
    BasicText(
        text = topUp,
        modifier = modifier
            .minDpWidthNeedRemeasuring(topUp, medium)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colorResource(2131100682)),
                role = Role.Button,
                onClick = onClick
            ),
        style = textStyle
    )
}

/** Position that centers an item of [size] within [available] space beginning at [start]. */
fun centeredPosition(start: Int, available: Int, size: Int): Int =
    ((available - size) / 2f).roundToInt() + start
