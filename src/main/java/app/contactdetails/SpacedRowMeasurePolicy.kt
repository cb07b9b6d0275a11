/*
 * Measures one or two children into a row that takes the full incoming max width and a fixed
 * icon-box height. It then hands the placeables to SecondPhoneLayoutLambda to be positioned. With
 * exactly two children, the width minus one tiny spacing is split between them. Otherwise only the
 * first child is measured.
 */
package app.contactdetails

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class SpacedRowMeasurePolicy(
    private val useStartSpacing: Boolean,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val width = constraints.maxWidth
        val spacingPx = spacingTiny.roundToPx()
        val totalWidthAvailable = width - spacingPx

        // Two items share the width minus the spacing; a single item takes the width minus the optional spacing
        val itemPlaceables = if (measurables.size == 2) {
            // The second child takes the remainder, so the rounding never loses or adds a pixel.
            // For example, with 293px available, the first gets 147px (from 146.5) and the second
            // gets 146px.
            val itemWidth = (totalWidthAvailable / 2f).roundToInt()

            val first = measurables[0].measure(
                Constraints.fixed(itemWidth, iconBoxSize.roundToPx())
            )

            val second = measurables[1].measure(
                Constraints.fixed(totalWidthAvailable - itemWidth, iconBoxSize.roundToPx())
            )

            listOf(first, second)
        } else {
            // When useStartSpacing is true, the single child gets the full width. When it is
            // false, the child is one tiny spacing narrower, which leaves a gap at the start
            // because the lambda places it flush at the end.
            val incomingPhoneSpacing = if(useStartSpacing) 0.dp else spacingTiny
            val incomingPhoneSpacingPx = incomingPhoneSpacing.roundToPx()
            val placeable = measurables[0].measure(
                Constraints.fixed(width - incomingPhoneSpacingPx, iconBoxSize.roundToPx())
            )
            listOf(placeable)
        }

        return layout(
            width = width,
            height = iconBoxSize.roundToPx(),
            placementBlock = SecondPhoneLayoutLambda(width = width, placeables = itemPlaceables)
        )
    }

}
