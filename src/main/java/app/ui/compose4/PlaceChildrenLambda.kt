/*
 * Places two measured children: the first at x 0 and y offset, the second at secondX, secondY with
 * z-index 0, and placeRelative mirrors x in right-to-left layouts.
 */
package app.ui.compose4

import androidx.compose.ui.layout.Placeable

class PlaceChildrenLambda(
    val placeable: Placeable,
    val offset: Int,
    val secondPlaceable: Placeable,
    val secondX: Int,
    val secondY: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val layoutScope: Placeable.PlacementScope = scope
        with(layoutScope) {
            placeable.placeRelative(0, offset)
            secondPlaceable.placeRelative(secondX, secondY, 0.0f)
        }
    }
}
