/*
 * Measures three slots into one row. The left column gets its natural size, the right column gets
 * the width that remains, and the middle column is fixed to whatever width is left between them.
 * The middle and right columns are then shifted down so their first baselines meet, and
 * ThreeColumnPlacement places them.
 */
package app.subscription.ui

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

internal class ThreeColumnMeasurePolicy : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(
        list: List<List<Measurable>>,
        constraints: Constraints,
    ): MeasureResult {
        // Each slot must hold at least one measurable: only the first one is measured, and first()
        // throws on an empty list.
        val leftMeasurables = list[0]
        val middleMeasurables = list[1]
        val rightMeasurables = list[2]

        // Empty Constraints set no width or height limit for the left column.
        val leftPlaceable = leftMeasurables.first().measure(Constraints())
        val rightPlaceable = rightMeasurables.first().measure(
            Constraints(
                maxWidth = (constraints.maxWidth - leftPlaceable.width).coerceAtLeast(minimumValue = 0),
            )
        )

        // Clamped at zero, so a left and right column wider than the row cannot give a negative
        // width.
        val middleMaxWidth = (constraints.maxWidth - leftPlaceable.width - rightPlaceable.width).coerceAtLeast(minimumValue = 0)
        val middlePlaceable = middleMeasurables.first().measure(
            Constraints.fixedWidth(middleMaxWidth)
        )

        // The middle and right columns are aligned on their first baselines.
        val topBaseline = middlePlaceable[FirstBaseline]
            .takeIf { it != Int.MIN_VALUE }
            ?: 0
        val bottomBaseline = rightPlaceable[FirstBaseline]
            .takeIf { it != Int.MIN_VALUE }
            ?: 0
        // Example: a middle baseline of 20 and a right baseline of 14 give 20, so the right column
        // moves down by 6.
        val baseline = maxOf(topBaseline, bottomBaseline)

        // The height covers each column after its shift. In the example, a middle height of 30 and
        // a right height of 24 + 6 both give 30.
        val height = maxOf(
            leftPlaceable.height,
            middlePlaceable.height + baseline - topBaseline,
            rightPlaceable.height + baseline - bottomBaseline,
        )

        // The shared baseline is passed in the placement's height parameter.
        return layout(constraints.maxWidth, height, placementBlock = ThreeColumnPlacement(
            leftPlaceable = leftPlaceable,
            middlePlaceable = middlePlaceable,
            rightPlaceable = rightPlaceable,
            height = baseline,
            topBaseline = topBaseline,
            middleWidth = middleMaxWidth,
            bottomBaseline = bottomBaseline,
        ))
    }

    companion object {
        /**
         * The class keeps no state, so this one instance can serve every layout.
         */
        val instance = ThreeColumnMeasurePolicy()
    }
}
