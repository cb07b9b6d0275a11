package app.ui.compose5

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class DashedBorderDrawBlock(
    val strokeWidth: Float,
    val radius: Float,
    val dashLength: Float,
    val gapLength: Float,
    val color: Color,
) : Function1<DrawScope, Unit> {
    override fun invoke(p1: DrawScope) {
        with(p1) {
            val strokeWidthPx = strokeWidth.dp.toPx()
            val radiusPx = radius.dp.toPx()
            // All lengths are in dp and are converted with the current density on each draw. The
            // dash pattern alternates on and off, starting with a dash at phase 0.
            val dashArray = floatArrayOf(dashLength.dp.toPx(), gapLength.dp.toPx())
            val stroke =
                Stroke(
                    width = strokeWidthPx,
                    pathEffect = DashPathEffect(dashArray, 0f).toComposePathEffect(),
                )
            // Inset by half the stroke so the border stays inside the bounds.
            val topLeft = strokeWidthPx / 2f
            // The rect is reduced by the full stroke width, half on each side. For example, 1 dp
            // at density 2 gives strokeWidthPx = 2 px, topLeft 1 px, and a width of size.width - 2.
            drawRoundRect(
                color = color,
                topLeft = Offset(topLeft, topLeft),
                size = Size(size.width - strokeWidthPx, size.height - strokeWidthPx),
                cornerRadius = CornerRadius(radiusPx, radiusPx),
                style = stroke,
            )
        }
    }
}
