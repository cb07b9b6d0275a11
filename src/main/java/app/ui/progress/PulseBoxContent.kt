/*
 * Composable content for a box with constraints. It runs two endless tweens of 1300 ms, each with
 * a 500 ms delay, that restart from zero. One sweeps across the inner width and the other across
 * the inner height, each overshooting by 250 px. Both values go to drawPulse on every
 * recomposition.
 */
package app.ui.progress

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.lambdas.Easings

class PulseBoxContent(
    val width: Float,
    val inset: Float,
    val strokeWidth: Float
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val density = LocalDensity.current

        // The inset is subtracted on both sides, so a max width of 300 dp with an 8 dp inset gives
        // 284 dp, converted to pixels.
        val widthRect = with(density) { (scope.maxWidth.value - inset * 2).dp.toPx() }
        // Only one inset is subtracted here, so a width of 48 with an inset of 8 gives 40 dp.
        val heightRect = with(density) { (width - inset).dp.toPx() }

        val animation = rememberInfiniteTransition()
        // The extra 250 matches the 250 px that drawPulse subtracts for the gradient start, so
        // that start reaches the far edge before the sweep restarts.
        val spacerValue by animation.animateFloat(
            initialValue = 0f,
            targetValue = widthRect + 250f,
            animationSpec = infiniteRepeatable(
                animation = TweenSpec(1500 - 200, 500, Easings.tweenEasing), repeatMode = RepeatMode.Restart
            )
        )
        val spacerValue2 by animation.animateFloat(
            initialValue = 0f,
            targetValue = heightRect + 250f,
            animationSpec = infiniteRepeatable(
                animation = TweenSpec((1500 - 200), 500, Easings.tweenEasing), repeatMode = RepeatMode.Restart
            )
        )

        drawPulse(spacerValue, spacerValue2, width, inset, strokeWidth)
    }

}
