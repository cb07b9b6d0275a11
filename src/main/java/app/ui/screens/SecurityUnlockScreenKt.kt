/*
 * Draws the unlock screen in one of three modes chosen by uiState.mode: a PIN pad (PinLock, or
 * PinLockBlocked with a timer), a biometric prompt, or a choice between unlock methods.
 * SecurityUnlockScreen emits only the children its mode needs, each tagged with a layoutId, and
 * leaves their placement to UnlockMeasurePolicy; every tap leaves as a SecurityUnlockAction
 * through onAction. The PIN pad combines DotRow, which shows how many digits are entered, with
 * Keyboard, whose DigitKey cells and backspace slot are placed by GridMeasurePolicy. The dp and sp
 * values at the top set sizes and gaps, many as aliases of others, and centerOffset and
 * findByLabel are small helpers for measuring children.
 */
@file:JvmName("SecurityUnlockScreenKt")

package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import backgrounds.ScreenBackground
import com.velrato.feature_security.R
import com.velrato.feature_security.presentation.unlock.SecurityUnlockAction
import com.velrato.feature_security.presentation.unlock.SecurityUnlockContract.UnlockMode
import app.ui.search.Logo
import app.esim.theme.AppColors
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import ui.unlock.SecurityUnlockUiState
import uikit.nonScaled
import uikit.rememberClickHandler
import kotlin.math.roundToInt

/**
 * ScreenPadding, 30dp, reaches UnlockMeasurePolicy as ItemHorizontalPadding through TopSpacing.
 */
val ScreenPadding        = 30.dp
val DotSpacing           = 4.dp
val TitleTopSpacing      = 40.dp
val SectionSpacing       = 20.dp
/**
 * KeySpacingSmall is DotSpacing, 4dp, the same padding the change text puts around itself.
 */
val KeySpacingSmall      = DotSpacing
val KeyRowGap            = SectionSpacing
val LargeGap             = 14.dp
val KeyboardGap          = KeyRowGap
/**
 * KeyboardRowSpacing resolves through KeyboardGap and KeyRowGap to SectionSpacing, 20dp; it sets
 * the option icon size and KeyboardGap sets the option items' vertical padding, so editing
 * SectionSpacing changes both.
 */
val KeyboardRowSpacing   = KeyboardGap
val IconSpacing          = LargeGap
/**
 * A rounded-corner shape with a 12dp radius; UnlockOptionItem clips its background and click
 * ripple to it.
 */
val KeyboardTextStyle    = RoundedCornerShape(12.dp)

/**
 * CardSpacing is TitleTopSpacing, 40dp, and passes through ButtonSpacing to ActionSpacing, which
 * is the lock icon's height.
 */
val CardSpacing          = TitleTopSpacing
val HeaderSpacing        = 12.dp
val MicroSpacing         = 8.dp
val TinySpacing          = MicroSpacing
val HairlineSpacing      = 6.dp
val BorderWidth : Dp = 5.dp

val DotRowGap       = KeyboardRowSpacing

val ButtonSpacing        = CardSpacing
val FingerprintIconSize  = 28.dp
val ButtonInset          = 15.dp
val TitleWidth           = 50.dp
val ActionSpacing        = ButtonSpacing
val BiometricIconSize    = 54.dp
val TopSpacing    = ScreenPadding
val BottomSpacing = TinySpacing

/**
 * The keypad's key size and gaps (GridMeasurePolicy): at the keypad's smallest size, MaxContentWidth
 * wide and ScreenWidth high, three 72dp keys with two 18dp gaps fill 252dp and four rows with three
 * 15dp gaps fill 333dp, so no margin is left.
 */
val KeyboardKeySize      = 72.dp
val KeyboardColumnGap    = 18.dp
val KeyboardRowGap       = ButtonInset
/** UnlockMeasurePolicy's spacings: the selection items' side padding, the gaps under the titles. */
val ItemHorizontalPadding       = TopSpacing
/**
 * TimerTopSpacing resolves to BorderWidth, 5dp, and BiometricDescriptionSpacing resolves through
 * BottomSpacing, TinySpacing and MicroSpacing to 8dp.
 */
val TimerTopSpacing             = BorderWidth
val BiometricDescriptionSpacing = BottomSpacing

/**
 * Holds the 36sp returned by DividerTimeout(), used as the font size of the keypad digits; the
 * property and the private function share one name, and the call parentheses pick the function.
 */
val DividerTimeout = DividerTimeout()

// ─── Constants ─────────────────────────────────────────────────────────────

val DotSize         = 16.dp
/**
 * DotRow puts these 10dp on both sides of each 16dp dot, so each dot takes 36dp of width and the
 * six dots take 216dp.
 */
val DotsTopPadding  = 10.dp
val MaxContentWidth = 252.dp
val ScreenWidth     = 333.dp

// ─── Screen ─────────────────────────────────────────────────────────────────

val DigitKeys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9")

/**
 * Fills the keypad's backspace slot. The Box stays in the tree when visible is false, so Keyboard
 * always emits eleven children; the Image uses matchParentSize, so the icon takes the size the
 * parent gives the Box.
 */
@Composable
private fun ToggleBackspaceIcon(
    visible : Boolean,
    onClick : () -> Unit
) {
    Box {
        if (visible) {
            Image(
                painter            = painterResource(R.drawable.ic_trash),
                contentDescription = null,
                modifier           = Modifier
                    .matchParentSize()
                    .clickable(role = Role.Button, onClick = onClick)
                    .semantics { role = Role.Button },
                contentScale       = ContentScale.FillBounds,
                colorFilter        = ColorFilter.tint(
                    EsimColorDefaults.localColors.current.textPrimary
                )
            )
        }
    }
}

/**
 * Shows PIN progress as circles drawn by Spacers with a circular background; nothing in the row is
 * clickable.
 */
@Composable
private fun DotRow(
    dotCount    : Int,
    modifier    : Modifier
) {
    Row(
        modifier = modifier
    ) {
        // Always six dots, whatever dotCount is: with dotCount 2, indexes 0 and 1 take textPrimary
        // and 2 to 5 take AppColors.disabled; a count of 0 or less fills none and 6 or more fills
        // all.
        repeat(6) { index ->
            Spacer(
                modifier = Modifier
                    .padding(horizontal = DotsTopPadding)
                    .size(DotSize)
                    .background(
                        color = if ( index < dotCount) EsimColorDefaults.localColors.current.textPrimary else AppColors.disabled,
                        shape = CircleShape
                    )
            )
        }
    }
}

/**
 * One keypad cell: when enabled is false its click is off and the digit is drawn in
 * AppColors.disabled. SingleChildMeasurePolicy gives the text the full cell width and centres it
 * vertically, and clipToBounds cuts off any glyphs that spill past the cell.
 */
@Composable
private fun DigitKey(
    text    : String,
    style   : TextStyle,
    enabled : Boolean,
    onClick : () -> Unit
) {
    Layout(
        content = {
            Text(
                text      = text,
                color     = if (enabled) EsimColorDefaults.localColors.current.textPrimary else AppColors.disabled,
                textAlign = TextAlign.Center,
                softWrap  = false,
                maxLines  = 1,
                style     = style
            )
        },
        modifier = Modifier
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .clipToBounds(),
        measurePolicy = SingleChildMeasurePolicy
    )
}

/**
 * Every digit key sends its own digit string through onDigit; enabled acts on all ten digit keys
 * at once, while visible only decides whether the backspace icon is drawn.
 */
@Composable
private fun Keyboard(
    enabled     : Boolean,
    visible     : Boolean,
    style       : TextStyle,
    onDigit     : (String) -> Unit,
    onBackspace : () -> Unit,
    modifier    : Modifier
) {
    // GridMeasurePolicy receives the children in this order: 1 to 9 from DigitKeys, then 0, then
    // the backspace slot, eleven in all.
    Layout(
        content = {
            DigitKeys.forEach { digit ->
                DigitKey(
                    text    = digit,
                    style   = style,
                    enabled = enabled,
                    onClick = { onDigit(digit) }
                )
            }
            DigitKey(
                text    = "0",
                style   = style,
                enabled = enabled,
                onClick = { onDigit("0") }
            )

            ToggleBackspaceIcon(
                visible = visible,
                onClick = onBackspace
            )
        },
        modifier      = modifier,
        measurePolicy = GridMeasurePolicy
    )
}

// ─── Option item ─────────────────────────────────────────────────────────────
@Composable
private fun UnlockOptionItem(
    iconRes : Int,
    text    : String,
    style   : TextStyle,
    onClick : () -> Unit,
    modifier: Modifier
) {
    // Modifier order matters: clip comes first so the background and the ripple are rounded, and
    // padding comes after clickable so the 14dp sides and the 20dp top and bottom are part of the
    // touch area.
    Row(
        modifier            = modifier
            .clip(KeyboardTextStyle)
            .background(AppColors.backgroundSecondary)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = LargeGap, vertical = KeyboardGap)
    ) {
        // The icon is a KeyboardRowSpacing square, 20dp, centred vertically and tinted with the
        // primary text colour.
        Image(
            painter            = painterResource(iconRes),
            contentDescription = null,
            modifier           = Modifier
                .align(Alignment.CenterVertically)
                .size(KeyboardRowSpacing),
            contentScale       = ContentScale.FillBounds,
            colorFilter        = ColorFilter.tint(
                EsimColorDefaults.localColors.current.textPrimary
            )
        )
        Spacer(Modifier.width(IconSpacing))
        // weight(1f) gives the label all width left after the icon and the 14dp spacer.
        Text(
            text     = text,
            modifier = Modifier.weight(1f).align(Alignment.Top),
            color    = AppColors.primary,
            style    = style
        )
    }
}

@Composable
fun SecurityUnlockScreen(
    uiState  : SecurityUnlockUiState,
    onAction : (SecurityUnlockAction) -> Unit,
    modifier : Modifier
) {
    val density = LocalDensity.current
    val typography = Typography.localTextStyles.current

    // nonScaled takes the density. Keying on it rebuilds the styles when the density
    // changes, as well as when the typography changes.
    val styles = remember(typography, density) {
        UnlockTextStyles(
            title       = typography.regular20.copy(letterSpacing = 0.sp).nonScaled(density),
            description = typography.body.copy(letterSpacing = 0.sp).nonScaled(density),
            loginTitle  = typography.headline.nonScaled(density),
            change      = typography.label.copy(letterSpacing = 0.sp).nonScaled(density),
            item        = typography.body.copy(letterSpacing = 0.sp).nonScaled(density),
            key         = typography.regular20.copy(fontSize = DividerTimeout, letterSpacing = 0.sp)
                .nonScaled(density)
        )
    }

    // Inset heights in pixels; both are keys of the remembered measure policy below, so a change
    // in the system bars rebuilds it.
    val topInsetPx        = WindowInsets.statusBars.getTop(density)
    val bottomInsetPx     = WindowInsets.navigationBars.getBottom(density)

    val onChangeMethodClick   = rememberClickHandler { onAction(SecurityUnlockAction.OnChangeMethodClick) }
    val onPinCodeLoginClick   = rememberClickHandler { onAction(SecurityUnlockAction.OnPinCodeLoginClick) }
    val onBiometricLoginClick = rememberClickHandler { onAction(SecurityUnlockAction.OnBiometricLoginClick) }
    val onBiometricImageClick = rememberClickHandler { onAction(SecurityUnlockAction.OnBiometricImageClick) }

    // True in both PIN modes: PinLockBlocked still shows the pad, but with its keys disabled.
    val isPinLocked = uiState.mode == UnlockMode.PinLock
            || uiState.mode == UnlockMode.PinLockBlocked
    Box(modifier = modifier.fillMaxSize()) {
        // ScreenBackground is the Box's first child, so it draws beneath the Layout.
        ScreenBackground(Modifier.matchParentSize())
        // Children are emitted per mode and each carries a layoutId for UnlockMeasurePolicy; only
        // the Logo with id "divider" is emitted whatever the mode.
        Layout(
            content = {
                Logo(Modifier.layoutId("divider"), 0.dp)

                // ── PIN ───────────────────────────────────────────────────────
                if (isPinLocked) {
                    // Lock icon, 50dp wide and 40dp high (TitleWidth by ActionSpacing), showing
                    // the open lock once uiState.isUnlocked is set.
                    Image(
                        painter            = painterResource(
                            if (uiState.isUnlocked) R.drawable.ic_lock_open else R.drawable.ic_lock
                        ),
                        contentDescription = null,
                        modifier           = Modifier
                            .layoutId("lock")
                            .size(TitleWidth, ActionSpacing),
                        contentScale       = ContentScale.FillBounds
                    )
                    // PinLockBlocked shows unlock_locked_msg and PinLock shows unlock_enter_pin,
                    // on one line that is clipped rather than ellipsised.
                    Text(
                        text      = stringResource(
                            if (uiState.mode == UnlockMode.PinLockBlocked) R.string.unlock_locked_msg
                            else R.string.unlock_enter_pin
                        ),
                        modifier  = Modifier.layoutId("pinTitle"),
                        color     = EsimColorDefaults.localColors.current.textPrimary,
                        textAlign = TextAlign.Center,
                        overflow  = TextOverflow.Clip,
                        maxLines  = 1,
                        style     = styles.title
                    )
                    // The timer only exists while blocked, so the measure policy gets a "timer"
                    // child only in that mode.
                    if (uiState.mode == UnlockMode.PinLockBlocked)
                        Text(
                            text      = uiState.timerText,
                            modifier  = Modifier.layoutId("timer"),
                            color     = AppColors.accent,
                            textAlign = TextAlign.Center,
                            overflow  = TextOverflow.Clip,
                            maxLines  = 1,
                            style     = styles.title
                        )
                    // Blocked mode hides the dots with alpha 0 instead of removing them, so they
                    // still take their place in the layout.
                    DotRow(
                        dotCount = uiState.enteredDigits,
                        modifier = Modifier
                            .layoutId("dots")
                            .alpha(if (uiState.mode == UnlockMode.PinLockBlocked) 0f else 1f)
                    )
                    // Digits are accepted only in PinLock, and backspace shows only in PinLock
                    // while isDeleteVisible, so a blocked pad offers neither.
                    Keyboard(
                        enabled     = uiState.mode == UnlockMode.PinLock,
                        visible     = uiState.mode == UnlockMode.PinLock && uiState.isDeleteVisible,
                        style       = styles.key,
                        onDigit     = { digit -> onAction(SecurityUnlockAction.OnDigitClick(digit)) },
                        onBackspace = { onAction(SecurityUnlockAction.OnDeleteClick) },
                        modifier    = Modifier.layoutId("keyboard")
                    )
                }

                // ── Biometric ─────────────────────────────────────────────────────────
                if (uiState.mode == UnlockMode.Biometric) {
                    val biometricTitle = stringResource(R.string.unlock_biometric_title)
                    // Tapping the large image sends OnBiometricImageClick with no ripple, since
                    // indication is null; its contentDescription is null, and the semantics block
                    // gives it the title text for accessibility instead.
                    Image(
                        painter            = painterResource(R.drawable.ic_biometric_large),
                        contentDescription = null,
                        modifier           = Modifier
                            .layoutId("fingerprint")
                            .size(BiometricIconSize)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication        = null,
                                role              = Role.Button,
                                onClick           = onBiometricImageClick
                            )
                            .semantics { contentDescription = biometricTitle },
                        contentScale       = ContentScale.FillBounds
                    )
                    Text(
                        text      = biometricTitle,
                        modifier  = Modifier.layoutId("biometricTitle"),
                        color     = EsimColorDefaults.localColors.current.textPrimary,
                        textAlign = TextAlign.Center,
                        overflow  = TextOverflow.Clip,
                        maxLines  = 1,
                        style     = styles.title
                    )
                    // The hint is drawn at 65% opacity in the description style.
                    Text(
                        text      = stringResource(R.string.unlock_biometric_hint),
                        modifier  = Modifier.layoutId("biometricDescription").alpha(0.65f),
                        color     = EsimColorDefaults.localColors.current.textPrimary,
                        textAlign = TextAlign.Center,
                        overflow  = TextOverflow.Clip,
                        maxLines  = 1,
                        style     = styles.description
                    )
                }

                // ── Unlock type selection ─────────────────────────────────────────────
                if (uiState.mode == UnlockMode.SelectType) {
                    // Unlike the other titles, this one ends with an ellipsis when it does not fit
                    // on one line.
                    Text(
                        text      = stringResource(R.string.unlock_selection),
                        modifier  = Modifier.layoutId("loginTitle"),
                        color     = EsimColorDefaults.localColors.current.textPrimary,
                        textAlign = TextAlign.Center,
                        overflow  = TextOverflow.Ellipsis,
                        maxLines  = 1,
                        style     = styles.loginTitle
                    )
                    UnlockOptionItem(
                        iconRes  = R.drawable.ic_key_sim,
                        text     = stringResource(R.string.security_pin),
                        style    = styles.item,
                        onClick  = onPinCodeLoginClick,
                        modifier = Modifier.layoutId("pinItem")
                    )
                    // The biometric choice appears only when isBiometricLoginVisible, leaving
                    // pinItem as the only option otherwise; every mode other than SelectType shows
                    // the "change" text instead, which sends OnChangeMethodClick.
                    if (uiState.isBiometricLoginVisible)
                        UnlockOptionItem(
                            iconRes  = R.drawable.ic_fingerprint_unlock,
                            text     = stringResource(R.string.unlock_biometric_title),
                            style    = styles.item,
                            onClick  = onBiometricLoginClick,
                            modifier = Modifier.layoutId("biometricItem")
                        )
                } else {
                    // ── Change button ─────────────────────────────────────────────
                    Text(
                        text     = stringResource(R.string.unlock_input_delete_message),
                        modifier = Modifier
                            .layoutId("change")
                            .clickable(role = Role.Button, onClick = onChangeMethodClick)
                            .padding(DotSpacing),
                        color    = AppColors.primary,
                        maxLines = 1,
                        style    = styles.change
                    )
                }
            },
            modifier      = Modifier.fillMaxSize(),
            measurePolicy = remember(bottomInsetPx, uiState.mode, isPinLocked, topInsetPx) {
                // Rebuilt only when one of its four keys changes, so recompositions that only
                // update digits, timer text or unlock state keep the same policy.
                UnlockMeasurePolicy(
                    bottomInset = bottomInsetPx,
                    mode        = uiState.mode,
                    hasPinPad   = isPinLocked,
                    horizontalPadding = topInsetPx
                )
            }
        )
    }
}

// ─── DividerTimeout() ────────────────────────────────────────────────────────────────
private fun DividerTimeout() = 36.sp

/**
 * Offset that centres size inside component, rounded to the nearest pixel: component 100 and size
 * 40 give 30; 101 and 40 give 30.5, rounded to 31; a larger size gives a negative offset, so the
 * child overhangs both edges equally.
 */
fun centerOffset(component: Int, size: Int) =
    ((component - size) / 2f).roundToInt()

/**
 * Returns the first measurable whose layoutId equals label; a later child with the same label is
 * ignored, and if none matches, first throws NoSuchElementException.
 */
fun findByLabel(label: String, measurables: List<Measurable>): Measurable =
    measurables.first { it.layoutId == label }
