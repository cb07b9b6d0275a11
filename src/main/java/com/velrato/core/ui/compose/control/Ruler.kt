/*
 * Draws a horizontally scrolling ruler of labelled values and turns drags and flings into a choice
 * of one value. One pixel offset, dragOffset, is shared by the drag handler, the fling settle, the
 * effect that follows the selected value, and the Canvas, which places every tick and label
 * relative to the centre indicator by subtracting it. Value index i sits at offset i * valueGap,
 * so a settle always lands on a whole index. The caller owns the selection: a settled fling
 * reports the new id through onValueSelected, and changes to selected scroll the ruler to match
 * while no drag is running.
 */
package com.velrato.core.ui.compose.control

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.indicator.RulerValue
import theme.Fonts
import kotlin.math.abs
import kotlin.math.roundToInt

private val RulerHeight = 54.dp
private val TickWidth = 1.dp
private val SmallSpacing = 8.dp
private val DefaultSpacing = 16.dp
private val TickGap = DefaultSpacing
private val MajorTickHeight = 17.dp
private val LabelSize = 14.dp
private val IndicatorHeight = 24.dp
private val FadeWidth = 80.dp
private val LabelPadding = SmallSpacing
private val MinorTickHeight = 10.dp
private val LabelSpacing = LabelPadding
private val LabelGap = TickGap
private val Spacing = 4.dp
/**
 * Same base colour as TickColor at lower alpha; used for minor ticks and for labels away from the
 * centre.
 */
private val FadedTickColor = Color(0x73EDF0FA)
private val TickColor = Color(0xFFEDF0FA)
private val SelectedColor = Color(0xFF008DCE)
private val AccentColor = Color(0xFF2253F5)

@Composable
fun Ruler(
    values: List<RulerValue>,
    selected: String?,
    onValueSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onScroll: ((String) -> Unit)? = null,
) {
    val density = LocalDensity.current
    val view = LocalView.current
    val textMeasurer = rememberTextMeasurer()
    val decay = rememberSplineBasedDecay<Float>()
    val scope = rememberCoroutineScope()
    // Read through updated state so gesture and animation code that is already running sees the
    // newest callbacks and selection, not the ones captured when it started.
    val currentOnValueSelected by rememberUpdatedState(onValueSelected)
    val currentOnScroll by rememberUpdatedState(onScroll)
    val currentSelected by rememberUpdatedState(selected)
    val labelStyle = remember(density) {
        TextStyle(
            fontSize = with(density) { LabelSize.toSp() },
            fontWeight = FontWeight.Medium,
            fontFamily = Fonts.Primary,
        )
    }
    val painter = painterResource(2131231757)
    // Extra width taken by the icon drawn after a label.
    val labelGap = with(density) { (LabelGap + Spacing).toPx() }
    // Labels are measured again only when the list, style or icon allowance changes. maxLabelWidth
    // is the widest label plus its icon allowance, or 0 for an empty list, and it sets the centre
    // zone used for taps and highlighting.
    val (labelLayouts, maxLabelWidth) = remember(values, labelStyle, labelGap) {
        val layouts = values.map { textMeasurer.measure(it.text, labelStyle) }
        val widths = layouts.mapIndexed { index, layout ->
            layout.size.width + if (values[index].hasIcon) labelGap else 0f
        }
        layouts to (widths.maxOrNull() ?: 0f)
    }
    // At density 2 this is (16 + 1) * 2 = 34 px, which makes valueGap 204 px.
    val tickGap = with(density) { (TickGap + TickWidth).toPx() }
    // Six ticks between two neighbouring values.
    val valueGap = 6 * tickGap
    // With no values, maxIndex and maxValue are both 0, so the offset is pinned at 0 and a single
    // major tick is still drawn.
    val maxIndex = (values.size - 1).coerceAtLeast(0)
    val maxValue = maxIndex * valueGap
    val dragOffset = remember { mutableFloatStateOf(0f) }
    val scrollState = remember { Animatable(0f) }
    // Index of the last tick that gave haptic feedback, kept in a plain array so updating it does
    // not recompose; ticks are never negative, so the first tick reached always vibrates.
    val lastTick = remember { intArrayOf(Int.MIN_VALUE) }
    val isDragging = remember { mutableStateOf(false) }
    // Reset whenever the list changes, so a new list jumps to the selection instead of animating
    // to it.
    val isPositioned = remember(values) { mutableStateOf(false) }

    // Clamps the offset again when the list shrinks, so it never points past the last value.
    LaunchedEffect(maxValue) {
        dragOffset.floatValue = dragOffset.floatValue.coerceIn(0f, maxValue)
    }

    // Keyed on isDragging so it runs again once a drag and its settle end; during a drag it does
    // nothing and leaves the finger in control. An id missing from the list leaves the ruler where
    // it is.
    LaunchedEffect(selected, values, valueGap, isDragging.value) {
        if (isDragging.value) return@LaunchedEffect
        val selectedIdx = values.indexOfFirst { it.valueId == selected }
        if (selectedIdx < 0) return@LaunchedEffect
        val target = selectedIdx * valueGap
        val delta = Math.abs(dragOffset.floatValue - target)
        // Within half a pixel counts as already in place, which also marks the first positioning
        // as done.
        if (delta <= 0.5f) {
            isPositioned.value = true
            return@LaunchedEffect
        }
        if (!isPositioned.value) {
            // The first positioning jumps straight to the selected value.
            isPositioned.value = true
            scrollState.snapTo(target)
            dragOffset.floatValue = target
        } else {
            // The Animatable only mirrors dragOffset while animating, so it is synced to the
            // current offset before it animates.
            scrollState.snapTo(dragOffset.floatValue)
            scrollState.animateTo(target) { dragOffset.floatValue = value }
        }
    }

    // A finger moving right gives a positive delta and lowers the offset, bringing lower indexes
    // to the centre. Any running animation is stopped first so it no longer writes the offset.
    // Example: offset 300 px with tickGap 34 gives tick round(8.82) = 9; feedback fires only when
    // that number changes.
    val onDrag: (Float) -> Unit = { delta ->
        scope.launch { scrollState.stop() }
        dragOffset.floatValue = (dragOffset.floatValue - delta).coerceIn(0f, maxValue)
        val tick = (dragOffset.floatValue / tickGap).roundToInt()
        if (tick != lastTick[0]) {
            lastTick[0] = tick
            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        }
    }
    val draggableState = rememberDraggableState(onDrag)

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(RulerHeight)
            .pointerInput(values, selected, maxLabelWidth) {
                // A tap within half the widest label of the centre reports the current selection
                // again through onScroll; taps elsewhere, or with no selection, do nothing.
                detectTapGestures(onTap = { offset ->
                    val center = size.width / 2f
                    if (selected != null && abs(offset.x - center) <= maxLabelWidth / 2f) {
                        currentOnScroll?.invoke(selected)
                    }
                })
            }
            .draggable(
                state = draggableState,
                orientation = Orientation.Horizontal,
                onDragStarted = { isDragging.value = true },
                onDragStopped = { velocity ->
                    val target = decay.calculateTargetValue(dragOffset.floatValue, -velocity)
                    val index = (target / valueGap).roundToInt().coerceIn(0, maxIndex)
                    val item = values.getOrNull(index)
                    if (item != null && item.valueId != currentSelected) {
                        // The fling end is projected with the decay curve, its velocity negated
                        // because the offset moves opposite the finger, then divided by valueGap,
                        // rounded and clamped to an index. Example with valueGap 204: a projected
                        // 500 px gives 2.45, so index 2, settled at 408 px. Only a change from the
                        // current selection is reported.
                        currentOnValueSelected(item.valueId)
                    }
                    scrollState.snapTo(dragOffset.floatValue)
                    scrollState.animateTo(index * valueGap, initialVelocity = -velocity) {
                        // The settle drives the shared offset frame by frame with the same tick
                        // feedback as dragging; isDragging is cleared only after it ends, so the
                        // follow effect cannot cut it short.
                        dragOffset.floatValue = value
                        val tick = (value / tickGap).roundToInt()
                        if (tick != lastTick[0]) {
                            lastTick[0] = tick
                            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                        }
                    }
                    isDragging.value = false
                },
            )
    ) {
        // Each position below is centerX plus its own offset minus dragOffset, so the item at
        // dragOffset sits under the indicator.
        val centerX = size.width / 2f
        val tickWidthPx = TickWidth.toPx()
        val stepGap = tickGap * 6
        for (tick in 0..maxIndex * 6) {
            val x = centerX + tick * tickGap - dragOffset.floatValue
            // Ticks outside the canvas are skipped; every sixth tick lines up with a value and is
            // drawn taller and brighter.
            if (x < 0f || x > size.width) continue
            val isMajor = tick % 6 == 0
            val tickHeight = if (isMajor) MajorTickHeight.toPx() else MinorTickHeight.toPx()
            drawRect(
                color = if (isMajor) TickColor else FadedTickColor,
                topLeft = Offset(x - tickWidthPx / 2f, size.height - tickHeight),
                size = Size(tickWidthPx, tickHeight),
            )
        }
        // The indicator is twice the tick width, centred, and its colour follows enabled.
        drawRect(
            color = if (enabled) AccentColor else SelectedColor,
            topLeft = Offset(centerX - tickWidthPx, size.height - IndicatorHeight.toPx()),
            size = Size(tickWidthPx * 2, IndicatorHeight.toPx()),
        )
        values.forEachIndexed { index, item ->
            val layout = labelLayouts[index]
            val x = centerX + index * stepGap - dragOffset.floatValue
            val itemWidth = layout.size.width + if (item.hasIcon) labelGap else 0f
            val left = x - itemWidth / 2f
            // Each label is centred on its major tick, icon allowance included, and skipped only
            // when it lies wholly off the canvas.
            if (left + itemWidth < 0f || left > size.width) return@forEachIndexed
            val top = LabelPadding.toPx()
            val iconSize = LabelGap.toPx()
            // The icon starts Spacing after the text and is centred on its height; labels within
            // half the widest label of the centre are drawn bright, others faded.
            drawRulerItem(
                layout,
                Offset(left, top),
                item,
                left + layout.size.width + Spacing.toPx(),
                top + (layout.size.height - iconSize) / 2f,
                painter,
                if (abs(x - centerX) <= maxLabelWidth / 2f) TickColor else FadedTickColor,
            )
        }
    }
}

/**
 * Draws one measured label and, when the value has an icon, the painter in a LabelGap square at
 * the given spot, tinted with the label's colour so both fade together.
 */
private fun DrawScope.drawRulerItem(
    layout: TextLayoutResult,
    topLeft: Offset,
    value: RulerValue,
    iconLeft: Float,
    iconTop: Float,
    painter: Painter,
    color: Color,
) {
    drawText(layout, color = color, topLeft = topLeft)
    if (value.hasIcon) {
        translate(iconLeft, iconTop) {
            with(painter) {
                draw(Size(LabelGap.toPx(), LabelGap.toPx()), colorFilter = ColorFilter.tint(color))
            }
        }
    }
}
