/*
 * Places two already-measured children: the first at the origin and the second at the given x and
 * y offsets. It uses placeRelative, so positions mirror in right-to-left layouts.
 */
package app.ui.search

import androidx.compose.ui.layout.Placeable

/** Функтор, що просто позиціонує вже виміряні плейсбли. */
class SearchLayoutPlacer(
    private val startX: Int,
    private val secondY: Int,
    private val firstPlaceable: Placeable,
    private val secondPlaceable: Placeable,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            firstPlaceable.placeRelative(0, 0)
            secondPlaceable.placeRelative(startX, secondY)
        }
    }
}
