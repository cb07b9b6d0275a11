/*
 * Crossfades between two composable items, fading the first in or out whenever
 * isItFirstItemVisible changes and calling changeItem each time the alpha animation ends. The
 * items are stacked in a box as wide as its widest content, with an optional faded right edge.
 */
package com.renbero.msdk.ui.views.card.panField

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints

@Composable
internal fun ChangingCardTypeItems(
    firstItem: @Composable () -> Unit,
    secondItem: @Composable () -> Unit,
    contentDescription: String,
    isItFirstItemVisible: Boolean = true,
    changeItem: () -> Unit = {},
    gradientWidth: Int = 0,
) {
    // flipped on the first composition and on every later change of isItFirstItemVisible
    val isFirstItemShown = remember { mutableStateOf(!isItFirstItemVisible) }
    // Starts opposite to the requested side, so the effect's first launch animates in: with
    // isItFirstItemVisible true, alpha begins at 0 and rises to 1.
    val alpha by animateFloatAsState(
        targetValue = if (isFirstItemShown.value) 1f else 0f,
        label = contentDescription,
        finishedListener = {
            changeItem()
        },
    )

    Box(
        modifier = Modifier
            .layout { measurable, constraints ->
                // measure at the max intrinsic width so the box keeps the width of its widest item
                val maxWidth = measurable.maxIntrinsicWidth(constraints.maxHeight)
                // Fixed width with unbounded height, so both stacked items share one width.
                val placeable = measurable.measure(Constraints.fixedWidth(maxWidth))

                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }
            .then(if (gradientWidth != 0) Modifier.fadingEdge(gradientWidth) else Modifier)
            .semantics { this.contentDescription = contentDescription }
    ) {
        // Toggles rather than assigns, so each key change reverses the current fade.
        LaunchedEffect(isItFirstItemVisible) {
            isFirstItemShown.value = !isFirstItemShown.value
        }
        // Both items draw during the fade, their alphas summing to 1; only at exactly 0 or 1 is a
        // single item composed.
        if (alpha != 1f) Box(modifier = Modifier.alpha(1f - alpha)) { secondItem.invoke() }
        if (alpha != 0f) Box(modifier = Modifier.alpha(alpha)) { firstItem.invoke() }
    }
}

private fun Modifier.fadingEdge(gradientWidth: Int): Modifier = graphicsLayer {
    // Offscreen compositing makes the DstOut rect erase only this layer's pixels, not what lies
    // behind it.
    compositingStrategy = CompositingStrategy.Offscreen
}.drawWithContent {
    drawContent()
    // For width 100 and gradientWidth 20, content stays whole up to x 80, is half-faded at 90 and
    // gone at 100.
    drawRect(
        brush = Brush.horizontalGradient(
            colors = listOf(Color.Transparent, Color.Black),
            startX = size.width - gradientWidth,
            endX = size.width,
        ),
        blendMode = BlendMode.DstOut,
    )
}
