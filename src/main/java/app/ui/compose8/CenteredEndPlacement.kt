package app.ui.compose8

import androidx.compose.ui.layout.Placeable

class CenteredEndPlacement(
        val width: Int,
        val height : Int,
        val startPlaceable: Placeable,
        val endPlaceable: Placeable
) :
    Function1<Placeable.PlacementScope,Unit>
{
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { startPlaceable.placeRelative(0, 0) }

        val x = width - endPlaceable.width
        // End-aligned and vertically centred, with integer division rounding down. Height 50 and
        // child 21 give y 14.
        val y = (height - endPlaceable.height) / 2
        with(scope) { endPlaceable.placeRelative(x, y, 0f) }
    }
}
