/*
 * Draws a checkout text field whose hint fades and recolours as the field gains focus or text, and
 * keeps the field's own editing state in step with the `value` passed in. FloatingHintTextField
 * owns the focus flag, the TextFieldValue and a ValueHistory, and hands all three to CheckoutField
 * so it can write focus and text back. An incoming value found in the history only trims that
 * history, while any other value replaces the field text. The animated hint fraction feeds the
 * hint colour, the slot alphas and the LabelMeasurePolicy used by MeasuredSlots. Paddings are
 * picked from font-scale thresholds, and hint font metrics come from a Paint set up with a bundled
 * typeface.
 */
package com.velrato.feature_user_checkout.presentation.ui

import android.graphics.Paint

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import androidx.core.content.res.ResourcesCompat

import kotlinx.coroutines.flow.first

import checkout.compose.Dimensions
import checkout.compose.FadeLayerInvoker
import checkout.compose.LabelMeasurePolicy
import checkout.compose.ValueHistory

internal const val iconSize = 50f
private const val horizontalPadding = 16f
internal const val containerHeight = 70f

/**
 * Places three slot contents with one Layout. The first slot is faded by hintFraction * (1 -
 * imeAnim), so hintFraction 0.5 with imeAnim 0 gives 0.5, and the second slot is faded by
 * hintFraction alone.
 */
@Composable
private fun MeasuredSlots(
    hintFraction: Float,
    dims: Dimensions,
    imeAnim: Float,
    minLines: Int,
    density: Int,
    minClick: Int,
    header: @Composable () -> Unit,
    body: @Composable () -> Unit,
    footer: @Composable () -> Unit
) {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    Layout(
        contents = listOf<@Composable () -> Unit>(
            { AnimatedDecoration(alpha = hintFraction * (1f - imeAnim), visible = isRtl, content = header) },
            { Box(Modifier.alpha(hintFraction)) { body() } },
            footer
        ),
        measurePolicy = remember(minLines, density, minClick, dims, hintFraction) {
            // Rebuilt only when one of the five remember keys changes, so a running hint animation
            // creates a new policy on each frame.
            LabelMeasurePolicy(
                minLines,
                density,
                minClick,
                dims,
                hintFraction
            )
        }
    )
}


@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun FloatingHintTextField(
    value: String,
    hint: String,
    minLines: Int,
    textStyle: TextStyle,
    expandedHintStyle: TextStyle,
    collapsedHintStyle: TextStyle,
    startPad: Int,
    endPad: Int,
    onImeAction: () -> Unit,
    onValueChange: (String) -> Unit,
    onFocused: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Seeded once from the first value, with the cursor at the end. Later changes to `value` are
    // handled by the check below, not by this remember.
    val fieldValue = remember {
        mutableStateOf(TextFieldValue(value, TextRange(value.length, value.length)))
    }
    val isFocused = remember { mutableStateOf(false) }
    val bringRequester = remember { BringIntoViewRequester() }

    val density = LocalDensity.current

    val ime = WindowInsets.ime

    val valueHistory = remember { ValueHistory(value) }
    // Runs during composition, only when the parent passes a value that differs from the last one
    // seen.
    if (value != valueHistory.lastValue) {
        valueHistory.lastValue = value
        // A known value trims the front of the history up to and including it. For example, with
        // history [a, ab, abc] and incoming ab, the index is 1, so two entries are removed and
        // [abc] is left. Because indexOf is at least 0, the list holds at least removalCount
        // entries for removeFirst.
        val indexOf = valueHistory.history.indexOf(value)
        if (indexOf >= 0) {
            val removalCount = indexOf + 1
            for (i in 0 until removalCount) {
                valueHistory.history.removeFirst()
            }
        } else {
            // A value not in the history clears it. The field text is replaced only when it
            // differs, so an equal text keeps its current selection.
            valueHistory.history.clear()
            if (fieldValue.value.text != value) {
                fieldValue.value = TextFieldValue(value, TextRange(value.length))
            }
        }
    }

    // Keyed on the focus flag, so losing focus cancels a pending wait. If the bottom inset never
    // rises above zero, bringIntoView is not reached.
    LaunchedEffect(isFocused.value) {
        if (isFocused.value) {
            // wait for the keyboard to show before scrolling the field into view
            snapshotFlow { ime.getBottom(density) }.first { it > 0 }
            bringRequester.bringIntoView()
        }
    }

    // Moves toward 1 while the field is focused or has text, and toward 0 otherwise, over 167 ms.
    val hintAlpha by animateFloatAsState(
        targetValue = if (isFocused.value || fieldValue.value.text.isNotEmpty()) 1f else 0f,
        animationSpec = tween(durationMillis = 167, easing = FastOutSlowInEasing),
        label = "hintFraction"
    )

    val hintColor = colorResource(2131100655)
    val hintFocusedColor = colorResource(2131100647)
    // When unfocused, both ends are the same colour, so only focus makes the colour shift as
    // hintAlpha rises.
    val hintColorAnimated = lerp(
        start = hintColor,
        stop = if (!isFocused.value) hintColor else hintFocusedColor,
        fraction = hintAlpha
    )

    val containerColor = themeColorAttr(com.velrato.core_resources.R.attr.checkoutSurfaceColor)
    val cursorColor = colorResource(2131100642)

    val configuration = LocalConfiguration.current
    val fontScale = configuration.fontScale


// Адаптивні відступи
    val (horizontalPadding, trailingPadding) = when {
        // Checked from the largest threshold down, because a scale of 2.0 also passes the 1.3
        // test. For example, a scale of 1.5 gives 23.dp and 12.dp.
        fontScale >= 2.0f -> 32.dp to 8.dp
        fontScale >= 1.3f -> 23.dp to 12.dp
        else -> 24.dp to 10.dp
    }

    // Uses the same thresholds as above. The default scale gets the largest top padding, 10.dp.
    val textPadding = when {
        fontScale >= 2.0f -> 8.dp
        fontScale >= 1.3f -> 4.dp
        else -> 10.dp
    }


    val context = LocalContext.current

    // Measured from the expanded hint style, so the metrics below describe the hint at its larger
    // size.
    val hintTextSizePx = with(density) { expandedHintStyle.fontSize.toPx() }
    // Recomputed only when the context or pixel size changes. The ascent and descent come from
    // Android FontMetrics, where the ascent is negative above the baseline.
    val metrics = remember(context, hintTextSizePx) {
        val typeface = ResourcesCompat.getFont(context, com.velrato.core_resources.R.font.figtree_medium)
        val paint = Paint().apply { this.typeface = typeface; textSize = hintTextSizePx }
        val fm = paint.fontMetrics
        Dimensions(
            ascent = fm.ascent,
            descent = fm.descent
        )
    }

    // The handles use the container colour, and the selection background uses the same colour at
    // 40% alpha.
    val selectionColors = remember(containerColor) {
        TextSelectionColors(
            handleColor = containerColor,
            backgroundColor = containerColor.copy(alpha = 0.4f)
        )
    }


    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {

        // CheckoutField fills the header slot, while the body and footer are empty. It receives
        // the same isFocused and fieldValue state objects that drive the hint animation and focus
        // scrolling here.
        MeasuredSlots(
            hintFraction = hintAlpha,
            dims = metrics,
            imeAnim = 0f,
            minLines = minLines,
            density = startPad,
            minClick = endPad,
            header = {
                CheckoutField(
                    modifier = modifier.bringIntoViewRequester(bringRequester),
                    isFocused = isFocused,
                    minLines = minLines,
                    onFocusChanged = onFocused,
                    fieldStyle = textStyle,
                    cursorColor = cursorColor,
                    containerColor = containerColor,
                    horizontalPadding = horizontalPadding,
                    trailingPadding = trailingPadding,
                    onBack = onImeAction,
                    valueHistory = valueHistory,
                    onValueChange = onValueChange,
                    field = fieldValue,
                    hintFont = metrics,
                    hintFontStyle = expandedHintStyle,
                    hintFocusedFontStyle = collapsedHintStyle,
                    density = density,
                    hintFaction = hintAlpha,
                    paddingTop = textPadding,
                    hint = hint,
                    hintColor = hintColorAnimated
                )
            },
            body = {},
            footer = {}
        )

    }
}



@Composable
private fun AnimatedDecoration(
    alpha: Float,
    visible: Boolean,
    content: @Composable () -> Unit
) {
    // A new layer block is created whenever alpha or visibility changes, and the graphicsLayer
    // modifier applies it to the wrapped content.
    val layerFn = remember(alpha, visible) { FadeLayerInvoker(alpha, visible) }
    val modifier = Modifier.graphicsLayer(layerFn)
    Box(modifier) { content() }
}
