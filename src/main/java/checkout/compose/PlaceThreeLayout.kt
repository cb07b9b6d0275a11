/*
 * Places three children: the first at the origin, the second at the given coordinates, and the
 * third with its right edge at thirdX.
 */
package checkout.compose

import androidx.compose.ui.layout.Placeable

class PlaceThreeLayout(
    private val first: Placeable,
    private val second: Placeable,
    private val secondX: Int,
    private val secondY: Int,
    private val third: Placeable,
    private val thirdX: Int,
    private val thirdY: Int,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(layout: Placeable.PlacementScope) {
        with(layout) {
            first.place(0, 0)
            second.place(secondX, secondY)
            // thirdX is a right edge. For example, a 60px-wide third child with thirdX 400 starts
            // at x 340.
            third.place(thirdX - third.width, thirdY)
        }
    }
}
