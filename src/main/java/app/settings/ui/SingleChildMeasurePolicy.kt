/*
 * Measures only the first child, forcing its width to the incoming maximum width, and reports the
 * full incoming maximum size while CenterVerticalLayout sets the child's vertical position.
 */
package app.settings.ui

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import kotlin.collections.first

/** Measures the first child at the full available width and centers it vertically. */
object SingleChildMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight
        // These constraints leave the height unbounded, so the child chooses its own height; an
        // empty measurables list makes first() throw NoSuchElementException.
        val child = measurables.first().measure(Constraints(minWidth = maxWidth, maxWidth = maxWidth))
        return layout(maxWidth, maxHeight, placementBlock = CenterVerticalLayout(child, constraints))
    }
}
