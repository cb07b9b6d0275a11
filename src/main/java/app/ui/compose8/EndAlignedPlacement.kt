/*
 * Places the start child at the top-left corner and the end child flush with the right edge at
 * endY.
 */
package app.ui.compose8

import androidx.compose.ui.layout.Placeable

class EndAlignedPlacement(
    val width: Int,
    val endY : Int,
    val startPlaceable: Placeable,
    val endPlaceable: Placeable
) :
    Function1<Placeable.PlacementScope,Unit>
{
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { startPlaceable.placeRelative(0, 0) }
        with(scope) { endPlaceable.placeRelative(width - endPlaceable.width, endY, 0f) }
    }
}
