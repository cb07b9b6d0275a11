/*
 * Measures five groups of children for one custom layout and hands the resulting placeables, with
 * computed offsets, to PlaceablesPlacer. measure reads the groups in a fixed order from list and
 * derives a column spanning the middle half of the max width. It measures each group under its own
 * constraints, then stacks vertical offsets row by row from the largest b of the groups in between
 * plus spacings from ContentHeaderLambda. The summed extent is divided by 0.75 to get the layout
 * height, and a quarter of that height becomes the placer's y origin.
 */
package app.ui.layout3

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import app.units2.ConstraintsFactory
import app.units2.Preconditions
import math.FloatMath
import measure.IntOffsetProvider
import measure.LayoutMeasureResult
import measure.Measurable
import kotlin.math.floor
import kotlin.math.max

class GridMeasurePolicy(@JvmField val minHeight: Int) : IntOffsetProvider {
    override fun measure(
        scope: MeasureScope,
        list: ArrayList<List<Measurable>>,
        constraints: Long
    ): LayoutMeasureResult {
        // list must hold at least five groups, and indexes 0 to 4 map to groups A to E; a shorter
        // list fails with IndexOutOfBoundsException.
        val listA = list[0]
        val listB = list[1]
        val listC = list[2]
        val listD = list[3]
        val listE = list[4]

        val totalWidth = Constraints.maxWidth(constraints)
        // Each edge is rounded separately. With totalWidth 1000, leftPadding is 250 and
        // contentWidth is 750 - 250 = 500.
        val leftPadding = (totalWidth * 0.25f + 0.5f).toInt()
        val contentWidth = (totalWidth * 0.75f + 0.5f).toInt() - leftPadding
        val padTop = scope.roundToPx(ContentHeaderLambda.headerHeight)
        val padBottom = scope.roundToPx(ContentHeaderLambda.headerSpacing)
        val padHorizontal = scope.roundToPx(ContentHeaderLambda.horizontalPadding)

        // Measure listB with square constraints using a for loop
        val placeablesB = ArrayList<Placeable>(listB.size)
        for (type in listB) {
            if (!(contentWidth >= 0 && contentWidth >= 0)) {
                Preconditions.throwIllegalArgument("width and height must be >= 0")
            }
            // Every listB item gets contentWidth for all four values, so with totalWidth 1000 it
            // is measured at a fixed 500.
            placeablesB.add(type.measure(ConstraintsFactory.create(contentWidth, contentWidth, contentWidth, contentWidth)))
        }

        // Measure listA with fixed width constraints using a for loop
        val placeablesA = ArrayList<Placeable>(listA.size)
        for (type in listA) {
            if (!(contentWidth >= 0 && padTop >= 0)) {
                Preconditions.throwIllegalArgument("width and height must be >= 0")
            }
            placeablesA.add(type.measure(ConstraintsFactory.create(contentWidth, contentWidth, padTop, padTop)))
        }

        val midWidth = (totalWidth - padHorizontal * 2).coerceAtLeast(0)
        val placeablesC = ArrayList<Placeable>(listC.size)
        for (type in listC) {
            if (midWidth < 0) {
                Preconditions.throwIllegalArgument("width must be >= 0")
            }
            placeablesC.add(type.measure(ConstraintsFactory.create(midWidth, midWidth, 0, Int.MAX_VALUE)))
        }

        // All listD items share one Constraints value built before the loop.
        val relaxedConstraints = ConstraintsFactory.createWithDefaults(0, totalWidth, 0, 0, 13)
        val placeablesD = ArrayList<Placeable>(listD.size)
        for (type in listD) {
            placeablesD.add(type.measure(relaxedConstraints))
        }

        val footerWidth = totalWidth
        val placeablesE = ArrayList<Placeable>(listE.size)
        for (type in listE) {
            if (footerWidth < 0) {
                Preconditions.throwIllegalArgument("width must be >= 0")
            }
            placeablesE.add(type.measure(ConstraintsFactory.create(footerWidth, footerWidth, 0, Int.MAX_VALUE)))
        }

        // centerRow is minus half of contentWidth, rounded: contentWidth 500 gives floor(-249.5) =
        // -250. rowOffset1 adds back half of what remains after padBottom and padTop; with padTop
        // 60 and padBottom 20 that is 210, so rowOffset1 is -40.
        val leftAlignedRow = (0 - contentWidth).toFloat()
        val centerRow = floor(0.5f * leftAlignedRow + 0.5f).toInt()
        val rowOffset1 = centerRow + floor(0.5f * (contentWidth - padBottom - padTop) + 0.5f).toInt()
        val rowOffset2 = rowOffset1 + padTop + scope.roundToPx(ContentHeaderLambda.bodySpacing)

        // Each later row starts below the previous one by the largest b in the group between them,
        // or 0 when that group is empty, plus a spacing from ContentHeaderLambda.
        val maxItemsB = placeablesC.maxOfOrNull { it.b } ?: 0
        val rowOffset3 = rowOffset2 + maxItemsB + scope.roundToPx(ContentHeaderLambda.middleSpacing)

        val maxItemsC = placeablesD.maxOfOrNull { it.b } ?: 0
        val rowOffset4 = rowOffset3 + maxItemsC + scope.roundToPx(ContentHeaderLambda.footerSpacing)

        val maxItemsE = placeablesE.maxOfOrNull { it.b } ?: 0
        // Dividing by 0.75 makes the stacked extent three quarters of the height, so an extent of
        // 600 gives 800. minHeight wins when it is larger.
        val scaledHeight = ((rowOffset4 + maxItemsE) / 0.75f).toFloat()
        val finalHeight = max(FloatMath.roundToInt(scaledHeight), minHeight)

        // This is a quarter of finalHeight, 200 for a height of 800. The placer adds it to every
        // row's y.
        val innerOffset = (0.25f * finalHeight + 0.5f).toInt()

        // Groups A to E become rowItems, headerItems, bodyItems, midItems and footerItems.
        // leftPadding is the x for the first two groups, and the row offsets become their
        // per-group y gaps.
        return scope.layout(totalWidth, finalHeight, placementBlock = PlaceablesPlacer(placeablesA, placeablesB, placeablesC,
            placeablesD, placeablesE, leftPadding, innerOffset, rowOffset1, centerRow, padHorizontal, rowOffset2, totalWidth, rowOffset3, rowOffset4))
    }
}
