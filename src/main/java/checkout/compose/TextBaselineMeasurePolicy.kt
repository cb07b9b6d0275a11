/*
 * Takes the full maximum constraints as its size, which means they must be bounded. It places its
 * single child centered horizontally. Vertically, the child's first baseline lands where a line
 * with the given font metrics would sit if it were centered in that height.
 */
package checkout.compose

import android.graphics.Paint
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

class TextBaselineMeasurePolicy(
    private val fontMetrics: Paint.FontMetricsInt,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The minimum sizes are reset to 0 so the child keeps its natural size instead of being
        // stretched to fill.
        val placeable = measurables.first().measure(
            constraints.copy(
                minWidth = 0,
                minHeight = 0,
            )
        )
        val textHeight = fontMetrics.descent - fontMetrics.ascent
        // Infix shr binds looser than minus, so this computes (maxHeight - textHeight) / 2. ascent
        // is negative, so subtracting it moves down to the baseline. For example, maxHeight 48,
        // ascent -20 and descent 6 give (48 - 26) / 2 + 20 = 31.
        val firstBaseline = (constraints.maxHeight - textHeight shr 1) - fontMetrics.ascent
        return layout(
            width = constraints.maxWidth,
            height = constraints.maxHeight,
        ) {
            PlaceCenteredVertically(
                placeable = placeable,
                constraints = constraints,
                height = firstBaseline,
            ).invoke(this)
        }
    }

}
