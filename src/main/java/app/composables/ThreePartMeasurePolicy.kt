/*
 * Lays out exactly three slots in a row, measuring end first, then centre, then start. The end
 * slot gets the full maximum width. The centre slot gets whatever the end leaves, with a floor of
 * 0. The start slot is forced to exactly the width that remains. PlacementLambda then places the
 * three slots, and the layout's height is the start slot's height.
 */
package app.composables

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

object ThreePartMeasurePolicy : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(measurables: List<List<Measurable>>, constraints: Constraints): MeasureResult {
        // Each group must contain at least one measurable, because only the first of each is
        // measured and first() throws on an empty list.
        val start = measurables[0]
        val centre = measurables[1]
        val end = measurables[2]

        val availableWidth = constraints.maxWidth
        val endConstraints = Constraints(maxWidth = availableWidth)
        val endPlaceable = end.first().measure(endConstraints)

        val remainingWidth = availableWidth - endPlaceable.width
        val adjustedRemainingWidth = if (remainingWidth < 0) 0 else remainingWidth

        val centreConstraints = Constraints(maxWidth = adjustedRemainingWidth)
        val centrePlaceable = centre.first().measure(centreConstraints)

        // Example: maxWidth 300 and an end width of 80 give the centre at most 220. A centre of
        // 150 leaves the start exactly 70, so the centre is placed at x = 70 and the end at x =
        // 220.
        val remainingStartWidth = availableWidth - centrePlaceable.width - endPlaceable.width
        val adjustedRemainingStartWidth = if (remainingStartWidth < 0) 0 else remainingStartWidth

        val startConstraints = Constraints(minWidth = adjustedRemainingStartWidth, maxWidth = adjustedRemainingStartWidth)
        val startPlaceable = start.first().measure(startConstraints)

        val startHeight = startPlaceable.height
        val placement = PlacementLambda(
            adjustedRemainingStartWidth, startHeight, availableWidth, startPlaceable, centrePlaceable, endPlaceable)
        return layout(availableWidth, startHeight) { placement(this) }
    }
}
