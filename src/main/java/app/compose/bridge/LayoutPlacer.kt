/*
 * Runs the placement step for CenteredLayoutMeasurePolicy, putting each child at the offset that
 * centres it within maxWidth by maxHeight.
 */
package app.compose.bridge

import androidx.compose.ui.layout.Placeable

internal class LayoutPlacer(
    private val placeables: ArrayList<Placeable>,
    private val maxWidth: Int,
    private val maxHeight: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Centers every child within the layout bounds
        for (placeable in placeables) {
            // Integer division drops the remainder: a 100-wide layout with a 33-wide child gives x
            // = 33, and a child wider than the layout gets a negative offset.
            val x = (maxWidth - placeable.width) / 2
            val y = (maxHeight - placeable.height) / 2

            with(scope) { placeable.placeRelative(x, y) }
        }
    }
}
