/*
 * Measures only the first child at the full available width and places it vertically centred in a
 * box of the maximum constraints.
 */
package app.ui.screens

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object SingleChildMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val child = measurables.first()
        // Only the width is fixed, so a taller child gets a negative offset and overhangs top and
        // bottom.
        val placeable = child.measure(
            Constraints.fixedWidth(constraints.maxWidth)
        )
        return layout(
            constraints.maxWidth,
            constraints.maxHeight
        ) {
            // The child keeps the full width and is centred vertically
            placeable.place(0, centerOffset(constraints.maxHeight, placeable.height))
        }
    }
}
