/*
 * Draws an in-call screen from a CallUiState and reports every tap back to the caller as a
 * CallEvent through onAction. CallScreen decides which children exist from state flags, tags each
 * one with a layoutId, and hands positioning to CallScreenMeasurePolicy, which also receives the
 * bottom system-bar inset. Keypad visibility swaps between two groups: the avatar plus
 * CallControls, or the entered digits, DialPad and the hide button. Text styles are remembered per
 * typography and density, and colors are added afterwards with copy, so the remembered style is
 * not rebuilt on recomposition. The chronometer refreshes itself from a coroutine tied to the call
 * start time.
 */
package com.velrato.feature_second_phone_call.calls.presentation.ui

import android.graphics.Paint
import android.os.SystemClock
import android.text.TextPaint
import android.text.format.DateUtils
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import app.call.layout.CallScreenMeasurePolicy
import app.call.layout.ColumnMeasurePolicy
import app.call.layout.KeypadMeasurePolicy
import app.call.ui.CallUiState
import com.velrato.feature_second_phone_call.calls.presentation.CallEvent
import keypad.KeypadButton
import kotlinx.coroutines.delay
import kotlin.math.ceil
import kotlin.math.roundToInt
import theme.LocalAppTypography
import uikit.drawIcon
import uikit.drawableBackground
import uikit.normalizeTextStyle
import uikit.pressScale
import uikit.rememberDebouncedAction
import uikit.rememberTintedIcon
import uikit.withLegacyDpFontSize
import uikit.withLegacyDpScaling

/**
 * Chooses children purely from the flags in uiState, so the measure policy must cope with any of
 * avatar, status, controls, keypad, hang-up, answer and cancel being absent; name and chronometer
 * are always composed.
 */
@Composable
fun CallScreen(
    uiState: CallUiState,
    onAction: (CallEvent) -> Unit,
    modifier: Modifier
) {
    val density = LocalDensity.current
    // The value is in pixels, because getBottom takes the density and returns an Int.
    val bottomInset = WindowInsets.systemBars.getBottom(density)
    // Only answer, cancel and hang-up go through rememberDebouncedAction; digit, hide and control
    // taps call onAction directly. The name memoizedSwitch is kept even though it sends
    // AnswerClick.
    val memoizedSwitch = rememberDebouncedAction { onAction(CallEvent.AnswerClick) }
    val memoizedCancel = rememberDebouncedAction { onAction(CallEvent.CancelClick) }
    val memoizedHangUp = rememberDebouncedAction { onAction(CallEvent.HangUpClick) }

    Box(modifier.fillMaxSize().drawableBackground(2131231005)) {
        // verticalScroll sits outside the inset padding, so the padding scrolls with the content
        // and the Layout is measured with an unbounded maximum height. Only the horizontal and
        // bottom bars are padded; the top inset is not. The bottom inset is applied here and is
        // also passed to the policy.
        val contentModifier = Modifier
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom))
        // Keyed on bottomInset, so a new policy instance is created only when the inset changes,
        // for example after a rotation.
        val measurePolicy = remember(bottomInset) { CallScreenMeasurePolicy(bottomInset) }
        // Children are positioned by their layout ids
        Layout(
            content = {
                if (!uiState.isKeypadVisible) CallAvatar(uiState.callerInitials, Modifier.layoutId("avatar"))
                CallName(uiState.caller, uiState.callerInitials.isEmpty(), Modifier.layoutId("name"))
                CallChronometer(uiState.callConnectedElapsedRealtime, Modifier.layoutId("chronometer"))
                if (uiState.isConnecting) CallStatus(uiState.statusText, Modifier.layoutId("status"))

                if (uiState.isKeypadVisible) {
                    // The avatar is left out in this branch so the digits, pad and hide button can
                    // use its space.
                    CallDigits(uiState.enteredDigits, Modifier.layoutId("digits"))
                    // Each pad tap sends its digit string unchanged as CallEvent.DigitClick.
                    DialPad({ onAction(CallEvent.DigitClick(it)) }, Modifier.layoutId("keyboard"))
                    HideKeyboardButton({ onAction(CallEvent.HideClick) }, Modifier.layoutId("hide"))
                } else {
                    // The controls and the keypad are exclusive. Toggling isKeypadVisible replaces
                    // one group with the other instead of hiding it.
                    CallControls(
                        isMuted = uiState.isMuted,
                        isSpeakerOn = uiState.isSpeakerOn,
                        isSpeakerIconTinted = uiState.isSpeakerIconTinted,
                        onAction = onAction,
                        modifier = Modifier.layoutId("controls")
                    )
                }

                if (uiState.isHangUpVisible)
                    CallActionButton(2131231092, stringResource(2131886182), memoizedHangUp, Modifier.layoutId("hangUp"))

                if (uiState.isIncomingButtonsVisible) {
                    // Answer and cancel appear together. Cancel reuses the hang-up icon resource
                    // with its own label and its own debounced handler.
                    CallActionButton(2131230977, stringResource(2131886180), memoizedSwitch, Modifier.layoutId("answer"))
                    CallActionButton(2131231092, stringResource(2131886181), memoizedCancel, Modifier.layoutId("cancel"))
                }
            },
            modifier = contentModifier,
            measurePolicy = measurePolicy
        )
    }

}

/**
 * Lays out three buttons in a fixed order (speaker, keypad, mute) with ColumnMeasurePolicy. The
 * keypad button is never shown as active. Only the speaker passes its own tint flag; the other two
 * use the default tinted = true. Mute uses 22dp of icon padding instead of 24dp, so its icon area
 * is 4dp taller.
 */
@Composable
fun CallControls(isMuted: Boolean,
                 isSpeakerOn: Boolean,
                 isSpeakerIconTinted: Boolean,
                 onAction: (CallEvent) -> Unit,
                 modifier: Modifier) {
    Layout(
        content = {
            val iconPadding = 24.dp
            CallControlButton(2131232043, iconPadding, isSpeakerOn, stringResource(2131886185),
                { onAction(CallEvent.SpeakerClick) }, isSpeakerIconTinted)
            CallControlButton(2131231205, iconPadding, false, stringResource(2131886183),
                { onAction(CallEvent.KeypadClick) })
            CallControlButton(2131231926, 22.dp, isMuted, stringResource(2131886184),
                { onAction(CallEvent.MuteClick) })
        },
        modifier = modifier,
        measurePolicy = remember { ColumnMeasurePolicy() }
    )
}

/**
 * Draws the caller initials centred in an avatarSize square. CenteredText fills the box and
 * FirstMeasurableLayout centres the text inside it.
 */
@Composable
private fun CallAvatar(title: String, modifier: Modifier) {
    val density = LocalDensity.current
    val baseStyle = LocalAppTypography.current.headline
    val style = remember(baseStyle, density) {
        normalizeTextStyle(
            withLegacyDpFontSize(baseStyle.copy(letterSpacing = 0.01.sp, textAlign = TextAlign.Center), 45, density)
        )
    }
    Box(modifier.size(avatarSize).drawableBackground(2131231123)) {
        CenteredText(title, style.copy(color = colorResource(2131100729)))
    }
}

@Composable
fun CallName(
    title: String,
    isWorkaroundNeeded: Boolean,
    modifier: Modifier
) {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val baseStyle = LocalAppTypography.current.body
    // Right-to-left only when the layout is right-to-left and initials are present
    val textDirection =
        if (isWorkaroundNeeded || layoutDirection != LayoutDirection.Rtl) TextDirection.Ltr else TextDirection.Rtl
    // textDirection is a key here, so switching layout direction or gaining or losing initials
    // rebuilds the style.
    val style = remember(baseStyle, density, textDirection) {
        withLegacyDpFontSize(
            baseStyle.copy(letterSpacing = 0.sp, textAlign = TextAlign.Center, textDirection = textDirection),
            32,
            density
        )
    }
    BasicText(title, modifier, style.copy(color = colorResource(2131100729)))
}

/**
 * Shows the time since elapsedRealtime as text. The state starts as
 * DateUtils.formatElapsedTime(0), which is "00:00".
 */
@Composable
private fun CallChronometer(elapsedRealtime: Long?, modifier: Modifier) {
    val density = LocalDensity.current
    // A monospace family keeps every digit the same width, so the text does not shift as the
    // seconds change.
    val checker = remember(density) {
        withLegacyDpFontSize(TextStyle(fontFamily = FontFamily.Monospace), 24, density)
    }
    var elapsed by remember { mutableStateOf(DateUtils.formatElapsedTime(0)) }
    // Keyed on the start time: a new value cancels the running loop and starts another. A null
    // value starts no loop, and the text keeps its last value while the alpha below hides it.
    LaunchedEffect(elapsedRealtime) {
        if (elapsedRealtime != null) {
            while (true) {
                // Each tick recomputes from the clock instead of adding one second, so delay drift
                // never accumulates. For example, a start of 5,000 ms and a current time of 65,500
                // ms give 60,500 / 1000 = 60 with integer division, shown as "01:00".
                elapsed = DateUtils.formatElapsedTime((SystemClock.elapsedRealtime() - elapsedRealtime) / 1000)
                delay(1000)
            }
        }
    }
    // Hidden while there is no start time, but still takes its space
    BasicText(
        elapsed,
        modifier.alpha(if (elapsedRealtime == null) 0f else 1f),
        checker.copy(color = colorResource(2131100651))
    )
}

/**
 * Draws the status line. CallScreen composes it only while isConnecting is true, so the measure
 * policy sees no "status" child otherwise.
 */
@Composable
fun CallStatus(status: String, modifier: Modifier) {
    val density = LocalDensity.current
    val baseStyle = LocalAppTypography.current.body
    val style = remember(baseStyle, density) {
        withLegacyDpFontSize(baseStyle.copy(letterSpacing = 0.sp, textAlign = TextAlign.Center), 24, density)
    }
    BasicText(status, modifier, style.copy(color = colorResource(2131100651)))
}

@Composable
private fun CenteredText(title: String, style: TextStyle) {
    // fillMaxSize makes the layout take the whole parent box, so centring happens against the
    // avatar square.
    Layout(
        content = { BasicText(title, style = style) },
        modifier = Modifier.fillMaxSize(),
        measurePolicy = FirstMeasurableLayout
    )
}

/**
 * Uses 1.5 times the body font size, on one line without wrapping. StartEllipsis cuts the start of
 * the text, so the most recently typed digits stay visible when the string is too wide.
 */
@Composable
fun CallDigits(value: String, modifier: Modifier) {
    val density = LocalDensity.current
    val baseStyle = LocalAppTypography.current.body
    val style = remember(baseStyle, density) {
        normalizeTextStyle(
            withLegacyDpScaling(
                baseStyle.copy(
                    fontSize = baseStyle.fontSize * 1.5f,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center
                ),
                density
            )
        )
    }
    Box(modifier.drawableBackground(2131231067)) {
        BasicText(
            value,
            Modifier.fillMaxWidth(),
            style.copy(color = colorResource(2131100729)),
            overflow = TextOverflow.StartEllipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}

@Composable
fun DialPad(onDigit: (String) -> Unit, modifier: Modifier) {
    // Emits one KeypadButton per entry of keypadDigits, in list order. KeypadMeasurePolicy decides
    // the grid, so reordering the list moves the keys.
    Layout(
        content = {
            keypadDigits.forEach { digit ->
                KeypadButton(true, { onDigit(digit) }) {
                    BasicText(digit)
                }
            }
        },
        modifier = modifier,
        measurePolicy = remember { KeypadMeasurePolicy }
    )
}

@Composable
fun CallActionButton(@DrawableRes iconRes: Int, label: String,
                     onClick: () -> Unit, modifier: Modifier) {
    // The same interaction source feeds pressScale and clickable, so press state drives the scale.
    // indication = null removes the default ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val clickableModifier = modifier
        .size(iconSize)
        .pressScale(interactionSource)
        .clickable(interactionSource = interactionSource, indication = null, role = Role.Button, onClick = onClick)
    // The label exists only as a content description and is not drawn. The icon fills an iconSize
    // square, 76dp per side.
    Box(
        clickableModifier
            .semantics { contentDescription = label }
            .drawIcon(rememberTintedIcon(iconRes), false)
    )
}

@Composable
private fun HideKeyboardButton(onClick: () -> Unit, modifier: Modifier) {
    val density = LocalDensity.current
    val baseStyle = LocalAppTypography.current.body
    val style = remember(baseStyle, density) {
        normalizeTextStyle(
            withLegacyDpScaling(baseStyle.copy(letterSpacing = 0.sp, textAlign = TextAlign.Start), density)
        )
    }
    val interactionSource = remember { MutableInteractionSource() }
    val label = stringResource(2131886186)
    val textStyle = style.copy(color = colorResource(2131100729))
    val clickableModifier = modifier
        .pressScale(interactionSource)
        .clickable(interactionSource = interactionSource, indication = null, role = Role.Button, onClick = onClick)
        .padding(24.dp)
    // The label is measured with the app font to give the text a fixed width
    val fontSizePx = with(density) { style.fontSize.toPx() }
    val context = LocalContext.current
    // The width is measured again only when the context, label or font size changes. ceil rounds
    // up so the text is not clipped: a desired width of 87.3px becomes 88px.
    val textWidthPx = remember(context, label, fontSizePx) {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = ResourcesCompat.getFont(context, 2131296279)
        paint.textSize = fontSizePx
        ceil(android.text.Layout.getDesiredWidth(label, paint)).toInt()
    }
    // The width is applied after the 24dp padding, so it limits only the text. The clickable area
    // is the text width plus 48dp.
    val textWidth = with(density) { textWidthPx.toDp() }
    BasicText(label, clickableModifier.width(textWidth), textStyle)
}

/**
 * active swaps both the background drawable and the icon color. tinted = false passes a null tint
 * to rememberTintedIcon.
 */
@Composable
fun CallControlButton(@DrawableRes iconRes: Int, iconPadding: Dp, active: Boolean, label: String,
                      onClick: () -> Unit, tinted: Boolean = true) {
    val interactionSource = remember { MutableInteractionSource() }
    val iconColor = colorResource(if (active) 2131099686 else 2131100729)
    val tint = if (tinted) iconColor else null
    val clickableModifier = Modifier
        .size(iconSize)
        .pressScale(interactionSource)
        .drawableBackground(if (active) 2131231120 else 2131231123)
        .clickable(interactionSource = interactionSource, indication = null, role = Role.Button, onClick = onClick)
    // Modifiers after padding see the inner size, so with 24dp padding the icon area is 76 - 48 =
    // 28dp tall, and with 22dp padding it is 32dp tall.
    Box(
        clickableModifier
            .semantics { contentDescription = label }
            .padding(vertical = iconPadding)
            .drawIcon(rememberTintedIcon(iconRes, tint), false)
    )
}

/**
 * Each string is passed unchanged to onDigit, so CallEvent.DigitClick receives exactly these values.
 */
val keypadDigits = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#")

// Start position that centers an item of size [inner] inside [outer]
fun Int.centerOffset(outer: Int, inner: Int) = ((outer - inner) / 2f).roundToInt() + this

// Measures the first child up to the available width and takes all available space
private object FirstMeasurableLayout : MeasurePolicy {
    /**
     * Worked example of centring: maxWidth 361 with a 100px child gives (261 / 2f) = 130.5, which
     * roundToInt makes 131.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Height is unbounded and the minimums are zero, so the child keeps its natural size and
        // is centered in the available space. first() throws on an empty child list; CenteredText always
        // supplies exactly one.
        val placeable = measurables.first().measure(Constraints(maxWidth = constraints.maxWidth))
        // placeRelative mirrors the x offset in right-to-left layouts. Because the offset is
        // centred, the result looks the same in both directions.
        return layout(constraints.maxWidth, constraints.maxHeight) {
            placeable.placeRelative(
                0.centerOffset(constraints.maxWidth, placeable.width),
                0.centerOffset(constraints.maxHeight, placeable.height)
            )
        }
    }
}

/**
 * contentPadding, startPadding, topPadding and bottomPadding all chain back to this value, so
 * changing it changes all four.
 */
val largePadding = 24.dp
val sideButtonSize = 40.dp
/**
 * Sets both sides of the avatar box in CallAvatar.
 */
val avatarSize = 120.dp
val actionButtonSize = 48.dp
val contentPadding = largePadding
val mediumPadding = 16.dp
val startPadding = contentPadding
val dialPadSpacing = 64.dp
val chronometerTop = 100.dp
/**
 * Shared by CallActionButton and CallControlButton, so changing it resizes every round button. It
 * also changes the icon area left after the vertical icon padding.
 */
val iconSize = 76.dp
val topPadding = startPadding
val bottomPadding = topPadding
val keypadHeight = 311.dp
val smallSpacing = 10.dp
val textSpacing = 32.dp
/**
 * Aliases textSpacing, so both stay 32dp unless this line is changed.
 */
val lineSpacing = textSpacing
