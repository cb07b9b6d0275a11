/*
 * Draws the pulse as a padded, rounded surface and hands PulseLayer a linear gradient. The
 * gradient runs from base colour through border colour and back to base colour. Its line starts
 * 250 px before the two animated offsets and ends at the offsets themselves.
 */
package app.ui.progress

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.theme.LocalSwitchColors

@Composable
fun drawPulse(topBp: Float, leftBp: Float, width: Float, inset: Float, strokeWidth: Float) {

    val ic = 250f

    val context = LocalSwitchColors.current

    val colors = arrayOf(
        0f to context.baseColor.value,
        0.5f to context.borderColor,
        1f to context.baseColor.value,
    )

    val exity = leftBp
    // With offsets of 100 and 40, the gradient runs from (-150, -210) to (100, 40), so the border
    // colour sits at (-25, -85).
    val entryx = topBp - ic
    val entryy = leftBp - ic
    val exitx = topBp

    val brush = Brush.linearGradient(
        *colors,
        start = Offset(entryx, entryy),
        end = Offset(exitx, exity)
    )

    val modifier = Modifier.padding(inset.dp)

    Column(modifier = modifier) {
        Surface(
            shape = RoundedCornerShape(strokeWidth.dp),
        ) {
            PulseLayer(width, brush)
        }
    }
}
