/*
 * Custom Compose measure policy for six children, where the last five are rows. Each row is
 * measured at the full width minus its own inset on both sides. The rows are then given vertical
 * positions that share out the height left below the top 40% of the layout. Child 0 is measured
 * last because its height is the fifth row's computed top. At least six measurables are required,
 * or the list index throws.
 */
package app.terms.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

// Stacks children 1..5 vertically below the top 40% of the height, spreading the free space between them;
// child 0 is measured to span from the top down to the last child's position.
class SpacedRowMeasurePolicy(val spacing: Int) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val layoutWidth = constraints.maxWidth
        val layoutHeight = constraints.maxHeight

        val shieldSpacing = SpacedRowDimens.shieldSpacing.roundToPx()
        val logoWidth = SpacedRowDimens.logoWidth.roundToPx()
        val arrowWidth = SpacedRowDimens.arrowWidth.roundToPx()
        val rightGroupWidth = SpacedRowDimens.rightGroupWidth.roundToPx()
        val rowHeight = SpacedRowDimens.rowHeight.roundToPx()

        // The width is fixed, not capped: layoutWidth minus spacingPx on each side, floored at 0.
        // The child picks its own height.
        fun measureChild(index: Int, spacingPx: Int): Placeable {
            val childMaxWidth = (layoutWidth - 2 * spacingPx).coerceAtLeast(0)
            return measurables[index].measure(Constraints.fixedWidth(childMaxWidth))
        }

        val s1 = measureChild(1, shieldSpacing)
        val l2 = measureChild(2, logoWidth)
        val a3 = measureChild(3, arrowWidth)
        val r4 = measureChild(4, rightGroupWidth)
        val m5 = measureChild(5, rowHeight)

        // Pairs each row with its inset, which later becomes its x position, so the row sits
        // centred with equal side gaps.
        val placeables = listOf(
            s1 to shieldSpacing,
            l2 to logoWidth,
            a3 to arrowWidth,
            r4 to rightGroupWidth,
            m5 to rowHeight,
        )
        val datacomWidth = SpacedRowDimens.datacomWidth.roundToPx()
        val deviceWidth = SpacedRowDimens.deviceWidth.roundToPx()
        val magnifierWidth = SpacedRowDimens.magnifierWidth.roundToPx()
        val phoneWidth = SpacedRowDimens.phoneWidth.roundToPx()
        val iconSize = SpacedRowDimens.iconSize.roundToPx()

        val widths = listOf(datacomWidth, deviceWidth, magnifierWidth, phoneWidth, iconSize)

        val padding = SpacedRowDimens.basePadding.roundToPx() + spacing
        val sideArea = (layoutHeight * 0.4f).roundToInt()
        val arrowWidthTotal = placeables.sumOf { it.first.height }
        val iconsTotal = widths.sum()
        // This is the free vertical space after the top 40%, the rows' heights, the extra per-row
        // offsets and the padding. Example: height 1000 gives sideArea 400; rows of 300, offsets
        // of 100 and padding of 20 give 1000 - 400 - 420 = 180.
        val width = (layoutHeight - sideArea - (arrowWidthTotal + iconsTotal + padding)).toFloat()
        // Positive space splits into six shares, 30 each in that example: one before the first
        // row, four between rows, and one left with the padding below the last row. Negative space
        // instead moves the start up by half of it.
        val rawArrowSpacing = if (width >= 0f) width / 6 else 0f
        val rawSideMargin = if (width >= 0f) rawArrowSpacing else width / 2f
        // sideMargin is subtracted from the start position and is 0 whenever spacing is at most
        // padding plus rawSideMargin.
        val sideMargin = (spacing - (padding + rawSideMargin)).coerceAtLeast(0f)

        var x = sideArea + rawSideMargin - sideMargin

        // The first row skips rawArrowSpacing because the start already holds rawSideMargin. Each
        // row's top also adds its own widths entry, and x stays a float so rounding does not build
        // up.
        val positions = placeables.indices.map { index ->
            if (index > 0) x += rawArrowSpacing
            val leftArea = widths[index] + x
            val left = leftArea.roundToInt()
            x = placeables[index].first.height + leftArea
            left
        }

        // The background ends at the fifth row's top, or gets height 0 if that top is negative.
        val height = positions.last().coerceAtLeast(0)
        val background = measurables[0].measure(Constraints.fixed(layoutWidth, height))
        return layout(layoutWidth, layoutHeight) {
            // The background is placed first, so the rows are drawn over it.
            background.placeRelative(0, 0)
            placeables.forEachIndexed { index, (placeable, horizontalPadding) ->
                placeable.placeRelative(horizontalPadding, positions[index])
            }
        }
    }
}
