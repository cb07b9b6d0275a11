/*
 * Draws the PIN setup screen: a top bar, a header icon and a centred six-dot PIN input over a
 * screen background. PinCodeInput keeps a hidden numeric text field focused and passes each raw
 * text change upward. It does no digit or length filtering of its own, so the code it shows comes
 * back from the caller's state. The dots are coloured by the length of that code. A transparent
 * overlay on top re-focuses the field and reopens the keyboard when tapped. SetPinLayout turns
 * back clicks and text changes into SetPinAction values.
 */
package com.velrato.feature_security.presentation.setpin.ui

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import backgrounds.ScreenBackground
import com.velrato.feature_security.presentation.setpin.SetPinAction
import app.ui.state2.UiState as SetPinUiState
import theme.InactiveColor
import theme.LocalAppColors
import uikit.contentPadding
import uikit.rememberClickListener
import uikit.withDefaults
import widgets.HeaderIcon
import widgets.TopBar
import widgets.TopBarHeight

/**
 * Suspends until the next frame and then requests focus. Any exception from requestFocus is caught
 * and dropped by runCatching.
 */
private suspend fun requestFocusAfterFrame(focusRequester: FocusRequester) {
    withFrameNanos { }
    runCatching { focusRequester.requestFocus() }
}

/**
 * These sizes are plain Float values that gain their dp unit at the use site. PinCellSize is the
 * width of each dot's cell, while PinCellSpacing is used as the dot's own diameter.
 */
val PinCellSize = 28f
val PinCellSpacing = 16f
val TitleFontSize = 36.sp
val SubtitleFontSize = 18.sp
/**
 * Used as the top padding of the hidden text field.
 */
val TitlePaddingTop = 21f

@Composable
fun PinCodeInput(
    code: String,
    onCodeChange: (String) -> Unit,
    modifier: Modifier
) {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // The text field itself stays invisible; the dots show the progress
    val textStyle = TextStyle(
        color = Color.Transparent,
        fontSize = SubtitleFontSize,
        fontFamily = FontFamily.Default
    ).withDefaults()
    val filledColor = LocalAppColors.current.accent

    // Rebuilt only when code changes, with the selection collapsed at the end, so new digits
    // always append. For example, code "12" gives TextRange(2).
    val textFieldValue = remember(code) {
        TextFieldValue(code, TextRange(code.length))
    }

    // Keyed on Unit, so focus is requested only once, when the input first enters composition, and
    // not again on each code change.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // The children are emitted in a fixed order: six dots, then the text field, then the overlay
    // box. The measure block depends on that order, since it picks the field and overlay as the
    // last two measurables.
    Layout(
        content = {
            for (i in 0 until 6) {
                // A dot is filled when its index is below the code length, so code "123" fills
                // dots 0, 1 and 2.
                Spacer(
                    modifier = Modifier
                        .size(PinCellSpacing.dp)
                        .background(if (i < code.length) filledColor else InactiveColor, CircleShape)
                )
            }

            BasicTextField(
                value = textFieldValue,
                onValueChange = {
                    if (it.text != code) {
                        // Only text that differs from the current code is forwarded, so cursor or
                        // selection-only changes send nothing.
                        onCodeChange(it.text)
                    }
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .padding(top = TitlePaddingTop.dp),
                textStyle = textStyle,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                singleLine = true,
                cursorBrush = SolidColor(Color.Transparent)
            )

            // Tapping anywhere over the input brings the keyboard back
            Box(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Regains focus and explicitly shows the keyboard, for the case where the
                    // keyboard was dismissed while focus stayed on the field.
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            )
        },
        modifier = modifier
    ) { measurables, constraints ->
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // Every measurable except the last two is a dot.
        val dots = measurables.dropLast(2).map { it.measure(looseConstraints) }
        val field = measurables[measurables.size - 2].measure(looseConstraints)

        // Each dot gets one cell of PinCellSize width. If a cell is 28 px, six dots span 168 px.
        val cellWidth = PinCellSize.dp.roundToPx()
        val dotsWidth = cellWidth * dots.size
        val dotsHeight = dots.maxOfOrNull { it.height } ?: 0
        // The layout takes the larger of the dot row and the field in each direction, clamped to
        // the incoming constraints.
        val width = maxOf(dotsWidth, field.width).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = maxOf(dotsHeight, field.height).coerceIn(constraints.minHeight, constraints.maxHeight)
        // The overlay is measured at exactly the layout's size, so a tap anywhere over the input
        // lands on it.
        val overlay = measurables.last().measure(Constraints.fixed(width, height))

        layout(width, height) {
            // The field sits at the origin beneath the dots; its text and cursor are transparent,
            // so only the dots show.
            field.place(0, 0)
            // Dots are centered, each inside a cell of PinCellSize
            var x = (width - dotsWidth) / 2
            // For example, in a 200 px wide layout with a 168 px dot row, x starts at 16. A 16 px
            // dot is then placed 6 px into its 28 px cell, and x advances by 28 for the next dot.
            dots.forEach { dot ->
                dot.place(x + (cellWidth - dot.width) / 2, (height - dot.height) / 2)
                x += cellWidth
            }
            // Placed last, so the overlay is drawn on top and gets taps before the text field.
            overlay.place(0, 0)
        }
    }
}

/**
 * Stateless screen body. It reads the code and the step from uiState and reports back clicks and
 * code edits through onAction. topOffset and TopBarHeight feed contentPadding.
 */
@Composable
fun SetPinLayout(
    uiState: SetPinUiState,
    onAction: (SetPinAction) -> Unit,
    modifier: Modifier,
    topOffset: Int
) {
    val onBackClick = rememberClickListener { onAction(SetPinAction.OnBackClick) }

    Box(modifier = modifier.fillMaxSize()) {
        ScreenBackground(Modifier.matchParentSize())

        Column(
            modifier = Modifier
                .fillMaxSize()
                .contentPadding(topOffset, TopBarHeight)
        ) {
            // Title string resource depends on the step
            TopBar(if (uiState.isConfirmStep) 2131886827 else 2131886833, onBackClick)

            // Takes the height left below the top bar and is padded above the bottom navigation
            // bar, so the centred input stays clear of it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
            ) {
                HeaderIcon()

                // Raw field text goes out as OnCodeChange. The view model keeps at most six
                // digits, and the accepted code returns here through uiState.code.
                PinCodeInput(
                    code = uiState.code,
                    onCodeChange = { onAction(SetPinAction.OnCodeChange(it)) },
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}
