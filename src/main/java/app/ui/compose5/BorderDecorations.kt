/*
 * Holds Modifier helpers for borders and focus. rememberRelocatingModifier scrolls a component
 * into view whenever it gains focus. dashedRoundedBorder hands drawing to DashedBorderDrawBlock in
 * a drawBehind pass, so the border sits behind the content. drawNeonStroke draws a glow around the
 * bounds using a shadow layer on the framework paint.
 */
package app.ui.compose5

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun Modifier.rememberRelocatingModifier(): Modifier {
    // The requester and scope are remembered, so the same instances survive recomposition.
    val requester = remember { BringIntoViewRequester() }
    val focusScope = rememberCoroutineScope()
    return this.bringIntoViewRequester(requester).onFocusEvent { state ->
        if (state.isFocused) {
            // bringIntoView suspends, so it is launched in the composition's scope rather than run
            // inside the focus callback.
            focusScope.launch { requester.bringIntoView() }
        }
    }
}

/**
 * Sizes are plain floats that the draw block treats as dp.
 */
fun Modifier.dashedRoundedBorder(
    color: Color,
    strokeWidth: Float = 1f,
    radius: Float = 20f,
    dashLength: Float = 8f,
    gapLength: Float = 6f,
): Modifier =
    this.drawBehind(DashedBorderDrawBlock(strokeWidth, radius, dashLength, gapLength, color))

fun ContentDrawScope.drawNeonStroke(radius: Float) {
    val glowColor = Color(0xFF54C7FC)
    drawIntoCanvas {
        val paint = Paint()
        paint.style = PaintingStyle.Stroke
        paint.strokeWidth = 20f
        val canvas = drawContext.canvas
        // The stroke itself is transparent; only its shadow produces the glow.
        val frameworkPaint = paint.asFrameworkPaint()
        // The stroke color has zero alpha, so only the shadow is visible. The shadow's blur radius
        // is the radius converted from dp.
        frameworkPaint.color = glowColor.copy(alpha = 0f).toArgb()
        frameworkPaint.setShadowLayer(
            radius.dp.toPx(),
            0f,
            0f,
            glowColor.copy(alpha = 0.5f).toArgb()
        )
        // The corner radius uses the same dp-converted value as the blur, so the glow's corners
        // follow its spread.
        canvas.drawRoundRect(
            0f,
            0f,
            size.width,
            size.height,
            radius.dp.toPx(),
            radius.dp.toPx(),
            paint
        )
    }
}
