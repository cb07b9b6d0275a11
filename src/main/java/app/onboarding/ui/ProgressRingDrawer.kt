/*
 * Draws a circular progress ring onto a DrawScope: a track arc for the remaining part, a progress
 * arc running clockwise from the top to the current fraction, and a small hollow ring marking the
 * progress point. The fraction is read from a State inside invoke, so when an instance is used as
 * a Canvas onDraw block, a changing value only triggers a redraw and does not require a new
 * drawer.
 */
package app.onboarding.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

class ProgressRingDrawer(
    private val trackColor: Color,
    private val strokeStyle: Stroke,
    private val progressColor: Color,
    private val progress: State<Float>
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val minDimension = drawScope.size.minDimension
        val radius = minDimension / 2f
        val diameter = radius * 2f
        val inset = (minDimension - diameter) / 2f
        val topLeft = Offset(inset, inset)
        val rectSize = Size(diameter, diameter)
        
        // Gap angle between the track and the progress arc
        val gapAngle = 6f
        
        // Remaining track, swept counterclockwise from just left of the top
        val trackSweepAngle = (1f - progress.value - 0.03f) * -360f + gapAngle
        
        drawScope.drawArc(
            color = trackColor,
            startAngle = 264f,
            sweepAngle = trackSweepAngle,
            useCenter = false,
            topLeft = topLeft,
            size = rectSize,
            style = strokeStyle
        )
        
        // Progress arc starts half a gap after the top and sweeps to the progress point
        val progressStartAngle = gapAngle / 2f
        // Subtracting the start offset keeps the arc's end at progress * 360 measured from the
        // top; at 0.5 it runs from 273 to 450 degrees, which is the bottom of the circle.
        val progressSweepAngle = progress.value * 360f - progressStartAngle
        
        // Draw progress
        drawScope.drawArc(
            color = progressColor,
            startAngle = progressStartAngle + 270f,
            sweepAngle = progressSweepAngle,
            useCenter = false,
            topLeft = topLeft,
            size = rectSize,
            style = strokeStyle
        )
        
        // Ring marking the current progress position on the circle
        val dotAngle = Math.toRadians((progress.value * 360f - 90f).toDouble())
        val centerX = (cos(dotAngle) * radius + drawScope.center.x).toFloat()
        val centerY = (sin(dotAngle) * radius + drawScope.center.y).toFloat()
        val dotRadius = with(drawScope) { 14.dp.toPx() }

        drawScope.drawCircle(
            color = J0.i0_2.d,
            radius = dotRadius,
            center = Offset(centerX, centerY),
            style = Stroke(width = with(drawScope) { 5.dp.toPx() })
        )

    }
}
