package app.menu

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws a line along the top edge of the canvas, across its full width. */
class CanvasLineDrawer(
    @JvmField val color: Long,
    @JvmField val pathEffect: PathEffect?
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val start = Offset(0.0f, 0.0f)
        // Both points have y 0, so the line runs from x 0 to the canvas width.
        val end = Offset(scope.size.width, 0.0f)
        scope.drawLine(Color(color.toULong()), start, end, pathEffect = pathEffect)
    }
}
