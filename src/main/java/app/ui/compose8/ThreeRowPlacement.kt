/*
 * Places the first child at the top-left, then the second, third and last children at given
 * coordinates; an optional child, when present, shares the third child's x.
 */
package app.ui.compose8

import androidx.compose.ui.layout.Placeable

class ThreeRowPlacement(
    val firstPlaceable: Placeable,
    val secondPlaceable: Placeable,
    val secondX : Int,
    val secondY : Int,
    val thirdPlaceable: Placeable,
    val thirdX : Int,
    val thirdY : Int,
    val optionalPlaceable: Placeable?,
    val optionalY: Int,
    val lastPlaceable: Placeable,
    val lastX : Int,
    val lastY : Int
) :
    Function1<Placeable.PlacementScope,Unit>
{
    override fun invoke(scope: Placeable.PlacementScope) {
        // Only this child uses placeRelative, so only it mirrors in right-to-left layouts.
        with(scope) { firstPlaceable.placeRelative(0, 0) }

        with(scope) { secondPlaceable.place(secondX, secondY, 0f) }
        with(scope) { thirdPlaceable.place(thirdX, thirdY, 0f) }
        optionalPlaceable?.let { with(scope) { it.place(thirdX, optionalY, 0f) } }
        with(scope) { lastPlaceable.place(lastX, lastY, 0f) }
    }
}
