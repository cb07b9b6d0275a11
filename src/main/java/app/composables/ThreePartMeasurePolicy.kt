package app.composables

import androidx.compose.ui.layout.m_2
import app.layout.IntOffsetProvider
import app.layout.LayoutMeasureResult
import app.layout.Measurable
import app.units2.Constraints
import app.units2.constraintsOf
import kotlin.collections.CollectionsKt

object ThreePartMeasurePolicy : IntOffsetProvider {
    /**
     * The end part is measured first and the centre gets what remains. The start part gets exactly
     * the leftover width, so end and centre take space before start.
     */
    override fun measure(m: m_2, measurables: ArrayList<List<Measurable>>, constraints: Long): LayoutMeasureResult {
        val start = measurables[0]
        val centre = measurables[1]
        val end = measurables[2]

        val availableWidth = Constraints.maxWidth(constraints)
        val endConstraints = constraintsOf(maxWidth = availableWidth)
        val endPlaceable = CollectionsKt.Q(end).measure(endConstraints)

        val remainingWidth = availableWidth - endPlaceable.a
        // A negative remainder is clamped to 0 so no constraint gets a negative width.
        val adjustedRemainingWidth = if (remainingWidth < 0) 0 else remainingWidth

        val centreConstraints = constraintsOf(maxWidth = adjustedRemainingWidth)
        val centrePlaceable = CollectionsKt.Q(centre).measure(centreConstraints)

        // Example: width 300, end 80, centre 150 gives the start part a fixed width of 70.
        val remainingStartWidth = availableWidth - centrePlaceable.a - endPlaceable.a
        val adjustedRemainingStartWidth = if (remainingStartWidth < 0) 0 else remainingStartWidth

        val startConstraints = constraintsOf(minWidth = adjustedRemainingStartWidth, maxWidth = adjustedRemainingStartWidth)
        val startPlaceable = CollectionsKt.Q(start).measure(startConstraints)

        val startHeight = startPlaceable.b
        // The layout height is the start part's height, and the other two parts are centred
        // against it.
        return m_2.p1(m, availableWidth, startHeight, PlacementLambda(
            adjustedRemainingStartWidth, startHeight, availableWidth, startPlaceable, centrePlaceable, endPlaceable))
    }
}
