/*
 * Places the base child at the top and the side child bottom-aligned with it at sideX, with the
 * trail child at trailY.
 */
package app.ui.compose8

import androidx.compose.ui.layout.Placeable

class SideBySidePlacement(
        val baseX: Int,
        val sideX: Int,
        val trailY: Int,
        val basePlaceable: Placeable,
        val sidePlaceable: Placeable,
        val trailPlaceable: Placeable
) :
    Function1<Placeable.PlacementScope,Unit>
{
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { basePlaceable.placeRelative(baseX, 0) }

        // A base 48 tall and a side 20 tall give y 28.
        val y = basePlaceable.height - sidePlaceable.height
        with(scope) { sidePlaceable.place(sideX, y, 0f) }
        with(scope) { trailPlaceable.place(sideX, trailY, 0f) }
    }
}
