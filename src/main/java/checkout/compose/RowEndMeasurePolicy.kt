/*
 * Measures a two-slot row. The trailing sized text is measured first, up to the full width. The
 * leading text then gets exactly the remaining width minus spacing. Placement through
 * PlaceSecondLayout right-aligns the sized text and shifts it so the two first baselines line up.
 * When alignToBaseline is set, equal space is added above and below the leading text to make room
 * for the sized text.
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

class RowEndMeasurePolicy(
    private val spacing: Dp,
    private val alignToBaseline: Boolean,
) : MultiContentMeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints,
    ): MeasureResult {


        // The first slot is the leading text and the second is the sized text. They are measured
        // in reverse order, so the leading text can take whatever width remains.
        val (first, second) = measurables

        val width = constraints.maxWidth

        /**
         * Sized text
         */
        val sizedPlaceable = second.first().measure(
            Constraints(
                maxWidth = width,
            )
        )

        // A negative remainder is clamped to 0, which gives the leading text zero width.
        var validWidth = width - sizedPlaceable.width - spacing.roundToPx()
        if (validWidth < 0) {
            validWidth = 0
        }

        /**
         * Text (attribute)
         */
        val textPlaceable = first.first().measure(
            Constraints(
                maxWidth = validWidth,
                minWidth = validWidth,
                maxHeight = Int.MAX_VALUE,
                minHeight = 0,
            )
        )

        val firstBaseline = (textPlaceable[FirstBaseline].takeIf { it != AlignmentLine.Unspecified } ?: 0)
        val secondBaseline = (sizedPlaceable[FirstBaseline].takeIf { it != AlignmentLine.Unspecified } ?: 0)
        // This is how far the sized text must move relative to the leading text for their
        // baselines to meet. A missing baseline counts as 0.
        val firstOffset = firstBaseline - secondBaseline
        // This value is how far the sized text reaches below the leading text. It is used as a top
        // offset, and it is doubled in the layout height. For example, text 20 tall with baseline
        // 16 and sized text 30 tall with baseline 22 give -6 + 30 - 20 = 4, and a layout 28 tall.
        // A negative value, or alignToBaseline being false, gives 0.
        val height = (sizedPlaceable.height + firstOffset - textPlaceable.height)
            .takeIf { alignToBaseline && it >= 0 } ?: 0

        return layout(
            width = width,
            height = textPlaceable.height + (height * 2),
        ) {
            PlaceSecondLayout(
                first = textPlaceable,
                firstOffset = height,
                second = sizedPlaceable,
                secondWidth = width,
                secondOffset = firstOffset,
            ).invoke(this)
        }
    }

}
