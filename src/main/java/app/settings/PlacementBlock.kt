/*
 * Places the row's children after measurement: start items at the origin, center items after the
 * start width plus two spacings, and end items flush right.
 */
package app.settings

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class PlacementBlock(
    val startPlaceables: kotlin.collections.List<Placeable>,
    val topPadding: Int,
    val startSpacing: Dp,
    val centerSpacing: Dp,
    val centerPlaceables: kotlin.collections.List<Placeable>,
    val endPlaceables: kotlin.collections.List<Placeable>,
    val centerY: Int,
    val totalWidth: Int,
    val verticalAlignment: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        startPlaceables.forEach { placeable -> scope.run { placeable.place(0, 0) } }
        // topPadding carries the start slot's width, so with 60, 8 and 4 px the center items begin
        // at x = 72.
        val centerX = topPadding + scope.run { startSpacing.roundToPx() }
        val centerStart = centerX + scope.run { centerSpacing.roundToPx() }
        centerPlaceables.forEach { placeable -> scope.run { placeable.place(centerStart, centerY) } }
        // End items are right-aligned and vertically aligned within the row height.
        endPlaceables.forEach { placeable ->
            scope.run {
                // ChipRowMeasurePolicy passes the start slot's row height as verticalAlignment, so
                // end items stay centered on it even when expandHeight makes the layout taller.
                placeable.place(totalWidth - placeable.width, Alignment.CenterVertically.align(placeable.height, verticalAlignment))
            }
        }
    }
}
