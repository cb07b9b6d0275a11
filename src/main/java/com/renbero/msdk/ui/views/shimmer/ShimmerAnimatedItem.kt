/*
 * Drives a shimmer placeholder: an infinite transition moves a gradient's end point diagonally
 * across a bar drawn by ShimmerItem. Both animated floats run on the same transition with the same
 * tween and restart mode. The x and y offsets therefore stay in step and jump back to zero
 * together at the start of each cycle.
 */
package com.renbero.msdk.ui.views.shimmer

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

@Composable
fun ShimmerAnimatedItem(width: Dp, cornerRadius: Dp = 0.dp) {
    val padding = 0.dp
    BoxWithConstraints(modifier = Modifier.fillMaxWidth() ) {

        // Animation ranges in pixels
        val maxWidth = with(LocalDensity.current) {
            (maxWidth - 2 * padding).toPx()
        }
        // Despite its name, this value is in pixels. The width argument, less padding, sets how
        // far the y offset travels, and width is also passed on as the bar's height.
        val maxWidthDp = with(LocalDensity.current) {
            (width - padding).toPx()
        }

        val infiniteTransition = rememberInfiniteTransition()
        // Runs from 0 to the full available width plus 250 px, the band length used in
        // ShimmerItem. The highlight therefore starts just off the left edge and finishes fully
        // past the right one.
        val translateAnimWidth = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = (maxWidth + 250f),
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1300,
                    delayMillis = 500,
                    easing = FastOutSlowInEasing,
                ),
                repeatMode = RepeatMode.Restart,
            )
        )
        // For the preview's 200.dp at a density of 2, this runs from 0 to 400 + 250 = 650 px.
        val translateAnimHeight = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = (maxWidthDp + 250f),
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1300,
                    delayMillis = 500,
                    easing = FastOutSlowInEasing,
                ),
                repeatMode = RepeatMode.Restart,
            )
        )

        ShimmerItem(
            translateAnimWidth.value, translateAnimHeight.value,
            width, padding, cornerRadius
        )
    }
}

@Preview(showBackground = true, heightDp = 100)
@Composable
fun ShimmerAnimationPreview() {
    ShimmerAnimatedItem(200.dp)
}
