/*
 * Places two measured children: the first at x 0, centred vertically, and the second at
 * startOffset plus gap and a given y.
 */
package app.textinput2

import androidx.compose.ui.layout.Placeable

class LayoutPlacer(
    val firstPlaceable: Placeable,
    val containerHeight: Int,
    val firstHeight: Int,
    val secondPlaceable: Placeable,
    val startOffset: Int,
    val gap: Int,
    val secondY: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // Integer division rounds down: a container height of 100 with a first height of 40
            // gives 30.
            val firstY = (containerHeight - firstHeight) / 2
            firstPlaceable.placeRelative(0, firstY)
            val secondX = startOffset + gap
            secondPlaceable.placeRelative(secondX, secondY, 0f)
        }
    }
}
