/*
 * Lays out a row with three slots. End items are measured first at their natural size, then start
 * items within the width that remains, then center items at exactly the width left between them.
 * All spacing is reserved before the start slot is measured. A PlacementBlock then receives the
 * placeables and offsets needed to position them.
 */
package app.settings

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

class ChipRowMeasurePolicy(
    val startSpacing: Dp,
    val centerSpacing: Dp,
    val endSpacing: Dp,
    val fixedWidth: Boolean,
    val expandHeight: Boolean,
) : MultiContentMeasurePolicy {
    // Three slots: start items, center items filling the remaining width, and end items.
    override fun MeasureScope.measure(
        measurables: kotlin.collections.List<kotlin.collections.List<Measurable>>,
        constraints: Constraints,
    ): MeasureResult {
        val scope = this
        val startItems = measurables[0]
        val centerItems = measurables[1]
        val endItems = measurables[2]
        val maxWidth = constraints.maxWidth

        val leadingSpacingPx = scope.run { startSpacing.roundToPx() }
        // The spacings accumulate, so trailingSpacingPx is the sum of all three and is the total
        // gap reserved across the row.
        val centerSpacingPx = leadingSpacingPx + scope.run { centerSpacing.roundToPx() }
        val trailingSpacingPx = centerSpacingPx + scope.run { endSpacing.roundToPx() }

        // Constraints() leaves end items unbounded; the widest one sets endWidth, which is 0 when
        // the slot is empty.
        val endPlaceables = endItems.map { it.measure(Constraints()) }
        val endWidth = endPlaceables.maxOfOrNull { it.width } ?: 0
        // For example, maxWidth 300, endWidth 40 and spacings of 8, 4 and 8 px give 300 - 40 - 20
        // = 240.
        val widthLimit = (maxWidth - endWidth - trailingSpacingPx).coerceAtLeast(0)

        val startConstraints =
            if (fixedWidth) {
                if (widthLimit < 0) {
                    throw IllegalArgumentException("width must be >= 0")
                }
                // With fixedWidth, every start item is forced to exactly widthLimit.
                Constraints(widthLimit, widthLimit, 0, Int.MAX_VALUE)
            } else {
                Constraints(maxWidth = widthLimit)
            }
        val startPlaceables = startItems.map { it.measure(startConstraints) }
        val startWidth = startPlaceables.maxOfOrNull { it.width } ?: 0
        // Only the start slot decides rowHeight.
        val rowHeight = startPlaceables.maxOfOrNull { it.height } ?: 0

        // Continuing the example, a 60 px start slot leaves the center items exactly 180 px wide.
        val centerMaxWidth = (widthLimit - startWidth).coerceAtLeast(0)
        val centerPlaceables =
            centerItems.map { measurable ->
                if (centerMaxWidth < 0) {
                    throw IllegalArgumentException("width must be >= 0")
                }
                measurable.measure(Constraints(centerMaxWidth, centerMaxWidth, 0, Int.MAX_VALUE))
            }
        val centerHeight = centerPlaceables.maxOfOrNull { it.height } ?: 0
        // centerY is half of rowHeight minus centerHeight: 48 and 20 give 14, while a 60 px center
        // gives -6.
        val centerY = Alignment.CenterVertically.align(centerHeight, rowHeight)

        // With expandHeight, a taller center grows the layout, for example 60 + (-6) = 54 instead
        // of 48.
        val contentHeight = if (expandHeight) max(rowHeight, centerHeight + centerY) else rowHeight
        val finalHeight = contentHeight

        // The layout is always maxWidth wide, and the block receives startWidth and rowHeight as
        // its center offset and end alignment height.
        return scope.layout(
            maxWidth,
            finalHeight,
            placementBlock = PlacementBlock(
                startPlaceables,
                startWidth,
                startSpacing,
                centerSpacing,
                centerPlaceables,
                endPlaceables,
                centerY,
                maxWidth,
                rowHeight,
            ),
        )
    }
}
