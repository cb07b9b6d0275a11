package checkout.compose

import android.graphics.Paint
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Places one text child in the middle of the box by the given font metrics: the baseline goes
 * where the metrics' glyph box (ascent to descent) is centred vertically, so the text sits in the
 * optical middle whatever line height its style has. Horizontally the child is centred.
 */
class FontMetricsMeasurePolicy(private val fontMetrics: Paint.FontMetricsInt) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth
        else maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0)
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight
        else maxOf(constraints.minHeight, placeables.maxOfOrNull { it.height } ?: 0)
        // ascent is negative: the centred glyph box puts the baseline below the middle.
        val baselineY = height / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2
        return layout(width, height) {
            placeables.forEach { placeable ->
                val baseline = placeable[FirstBaseline]
                val y = if (baseline == androidx.compose.ui.layout.AlignmentLine.Unspecified) {
                    (height - placeable.height) / 2
                } else {
                    baselineY - baseline
                }
                placeable.place((width - placeable.width) / 2, y)
            }
        }
    }
}
