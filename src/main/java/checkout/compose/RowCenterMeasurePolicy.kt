/*
 * Measures a row with start, center and end slots. The start item is measured at its natural size
 * and the end item up to the full width. The center item then gets exactly the width that is left.
 * The row height comes from the start item. The center item is centered vertically against it. The
 * end item is either baseline-aligned with the center item or centered vertically. Placement goes
 * through PlaceThreeLayout, with the end item flush against the right edge.
 */
package checkout.compose

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

class RowCenterMeasurePolicy(
    private val startSpacing: Dp,
    private val endSpacing: Dp,
    private val centerVertically: Boolean,
    private val wrapContent: Boolean,
) : MultiContentMeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints,
    ): MeasureResult {

        // There must be at least three content lists. Each one needs at least one measurable,
        // because first() throws on an empty list.
        val (start, center, end) = measurables
        val width = constraints.maxWidth

        // Constraints() is unbounded, so the start item takes its natural size even if that is
        // wider than the row.
        val firstPlaceable = start.first().measure(
            Constraints()
        )

        /**
         * Sized text
         */
        val endPlaceable = end.first().measure(
            Constraints(
                maxWidth = width,
            )
        )

        val startWidth = firstPlaceable.width + startSpacing.roundToPx()

        // For example, a width of 360, a 24px start item, 8px of start spacing, an 80px end item
        // and 16px of end spacing leave 360 - 32 - 80 - 16 = 232. A negative result is clamped to
        // 0.
        var validWidth = width - startWidth - endPlaceable.width - endSpacing.roundToPx()
        if (validWidth < 0) {
            validWidth = 0
        }

        /**
         * Text (attribute)
         */
        val centerPlaceable = center.first().measure(
            Constraints(
                maxWidth = validWidth,
                minWidth = validWidth,
                maxHeight = Int.MAX_VALUE,
                minHeight = 0,
            )
        )

        // Only the start item sets the reference height. secondY turns negative when the center
        // item is taller than the start item.
        val height = firstPlaceable.height
        val secondY = ((height - centerPlaceable.height) / 2f).roundToInt()
        val localThirdHeight = endPlaceable.height

        val secondX = startWidth
        // In the baseline case, the end item's baseline is lined up with the center item's
        // baseline. For example, a center baseline of 20, secondY 4 and an end baseline of 14 give
        // thirdY 10. A missing baseline counts as 0.
        val thirdY = if (centerVertically) {
            val firstBaseline = (centerPlaceable[FirstBaseline].takeIf { it != AlignmentLine.Unspecified } ?: 0)
            val lastBaseline = (endPlaceable[FirstBaseline].takeIf { it != AlignmentLine.Unspecified } ?: 0)

            firstBaseline + secondY - lastBaseline
        } else {
            ((height - localThirdHeight) / 2f).roundToInt()
        }

        val secondHeight = centerPlaceable.height + secondY
        val thirdHeight = localThirdHeight + thirdY
        // With wrapContent, the height stays at the start item's height even if the other items
        // extend past it. Otherwise, the lowest bottom wins. For example, a start height of 24 and
        // a center item 40 tall at secondY -8 give a bottom of 32, so the layout is 32 tall.
        return layout(
            width = width,
            height = if (!wrapContent) maxOf(height, maxOf(secondHeight, thirdHeight)) else height,
        ) {
            PlaceThreeLayout(
                first = firstPlaceable,
                second = centerPlaceable,
                secondX = secondX,
                secondY = secondY,
                third = endPlaceable,
                thirdX = width,
                thirdY = thirdY,
            ).invoke(this)
        }
    }

}
