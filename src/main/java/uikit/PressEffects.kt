package uikit

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/** The scale of a pressed element. */
private const val PRESSED_SCALE = 0.95f

/** The alpha of a pressed element under [pressEffect]. */
private const val PRESSED_ALPHA = 0.7f

/**
 * Shrinks the element a little while it is pressed and springs back on release. Pass the
 * interaction source that the element's clickable uses, so the scale follows its presses.
 */
fun Modifier.pressScale(interactionSource: InteractionSource): Modifier = composed {
    val pressed by interactionSource.collectIsPressedAsState()
    val scale by animateFloatAsState(if (pressed) PRESSED_SCALE else 1f, label = "pressScale")
    graphicsLayer {
        scaleX = scale
        scaleY = scale
    }
}

fun Modifier.scaleOnPress(interactionSource: InteractionSource): Modifier = pressScale(interactionSource)

/** The press feedback of a card: it shrinks and dims while pressed. */
fun Modifier.pressEffect(interactionSource: InteractionSource): Modifier = composed {
    val pressed by interactionSource.collectIsPressedAsState()
    val scale by animateFloatAsState(if (pressed) PRESSED_SCALE else 1f, label = "pressEffectScale")
    val alpha by animateFloatAsState(if (pressed) PRESSED_ALPHA else 1f, label = "pressEffectAlpha")
    graphicsLayer {
        scaleX = scale
        scaleY = scale
        this.alpha = alpha
    }
}
