/*
 * Draws a scrolling ruler on a Compose canvas: a rounded marker fixed at the center, ticks shifted
 * by the scroll offset with a long labelled tick every sixth, and a center line. Only ticks near
 * the visible width are drawn, and each label is painted twice under opposite clips so that its
 * part inside the marker takes the selected color.
 */
package app.indicator

import androidx.compose.runtime.FloatState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import com.velrato.core.ui.compose.control.Inset
import com.velrato.core.ui.compose.control.LabelColor
import com.velrato.core.ui.compose.control.LabelOffset
import com.velrato.core.ui.compose.control.LargeGap
import com.velrato.core.ui.compose.control.LineColor
import com.velrato.core.ui.compose.control.MarkerSize
import com.velrato.core.ui.compose.control.Padding
import com.velrato.core.ui.compose.control.PaddingSmall
import com.velrato.core.ui.compose.control.RulerWidth
import com.velrato.core.ui.compose.control.SelectedColor
import com.velrato.core.ui.compose.control.SmallGap
import com.velrato.core.ui.compose.control.Spacing
import com.velrato.core.ui.compose.control.StrokeWidth
import com.velrato.core.ui.compose.control.TickColor
import com.velrato.core.ui.compose.control.TickLength
import com.velrato.core.ui.compose.control.drawLabel
import kotlin.math.max
import kotlin.math.min

class RulerDrawer(
    val labels: List<RulerValue>,
    val labelWidth: Float,
    val isSet: Boolean,
    val tickWidth: Float,
    val labelIndex: Int,
    val labelPaints: List<TextLayoutResult>,
    val padding: Float,
    val scrollState: FloatState,
    val painter: Painter
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // With no labels nothing is drawn, not even the marker or the center line.
        if (labels.isEmpty()) return
        with(scope) {
            val centerX = size.width / 2f
            val height = size.height
            // layout constants
            val largeTick = LargeGap.toPx()
            val smallTick = SmallGap.toPx()
            val strokeWidth = StrokeWidth.toPx()
            val tickBase = height - largeTick   // top of the long ticks
            val labelTextY = tickBase - LabelOffset.toPx()   // baseline for labels
            // draw marker
            val ph = max(RulerWidth.toPx(), PaddingSmall.toPx() * 2 + labelWidth)
            val rx = centerX - ph / 2f
            val endClip = centerX + ph / 2f
            val bottom = tickBase - TickLength.toPx()
            val top = bottom - MarkerSize.toPx()
            drawRoundRect(
                color = if (isSet) LabelColor else TickColor,
                topLeft = Offset(rx, top),
                size = Size(ph, bottom - top),
                cornerRadius = CornerRadius(Padding.toPx(), Padding.toPx()),
            )
            // draw ticks & labels
            val offset = scrollState.floatValue
            // Visible ticks are those within centerX of the offset, widened by one each way and
            // clamped at 0; e.g. offset 300, centerX 200, tickWidth 20 gives ticks 4 to 26.
            val startTick = max(0, ((offset - centerX) / tickWidth).toInt() - 1)
            // Ticks stop at labelIndex * 6, which is the long tick carrying label labelIndex.
            val endTick = min(labelIndex * 6, ((offset + centerX) / tickWidth).toInt() + 1)
            for (tick in startTick..endTick) {
                // A tick lands on the center line when tick * tickWidth equals the offset.
                val x = tick * tickWidth + centerX - offset
                // every sixth tick is a long one carrying a label
                val labelIt = tick % 6 == 0
                drawLine(
                    color = LineColor,
                    start = Offset(x, height),
                    end = Offset(x, height - if (labelIt) largeTick else smallTick),
                    strokeWidth = strokeWidth,
                )
                if (labelIt) {
                    val labelIdx = tick / 6
                    // Ticks beyond the prelaid label layouts keep their line but skip the label,
                    // since getOrNull guards the index.
                    val labelPaint = labelPaints.getOrNull(labelIdx) ?: continue
                    val label = labels[labelIdx]
                    // Labels with an info icon shift left by half of padding so that text plus
                    // icon stay roughly centered on the tick.
                    val iconShift = if (label.showInfoIcon) padding / 2f else 0f
                    val textWidth = labelPaint.size.width.toFloat()
                    val topLeft = Offset(x - textWidth / 2f - iconShift, labelTextY - labelPaint.firstBaseline)
                    val iconX = Inset.toPx() + (topLeft.x + textWidth)
                    // The icon sits Inset to the right of the text and is vertically centered
                    // against the text height minus Spacing.
                    val iconY = topLeft.y + (labelPaint.size.height - Spacing.toPx()) / 2f
                    // the part of the label outside the marker and the part inside it get different colors
                    clipRect(rx, top, endClip, bottom, ClipOp.Difference) {
                        scope.drawLabel(labelPaint, topLeft, label, iconX, iconY, painter, LineColor)
                    }
                    clipRect(rx, top, endClip, bottom, ClipOp.Intersect) {
                        scope.drawLabel(labelPaint, topLeft, label, iconX, iconY, painter, SelectedColor)
                    }
                }
            }
            // draw selected ruler
            drawLine(
                color = SelectedColor,
                start = Offset(centerX, height),
                end = Offset(centerX, tickBase),
                strokeWidth = strokeWidth,
            )
        }
    }
}
