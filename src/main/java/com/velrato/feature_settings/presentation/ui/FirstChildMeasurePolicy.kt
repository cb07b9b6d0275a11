/*
 * Measures only the first child with no constraints, reports the full maximum width and zero
 * height, and centres that child horizontally at the top, so it draws below its own bounds.
 */
package com.velrato.feature_settings.presentation.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object FirstChildMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val child = measurables.first().measure(Constraints())
        return layout(constraints.maxWidth, 0) {
            child.placeRelative((constraints.maxWidth - child.width) / 2, 0)
        }
    }
}
