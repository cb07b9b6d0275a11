/*
 * Places one child so it is centered horizontally within constraints.maxWidth and its first
 * baseline lands at the given height.
 */
package checkout.compose

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class PlaceCenteredVertically(
    private val placeable: Placeable,
    private val constraints: Constraints,
    private val height: Int
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(layout: Placeable.PlacementScope) {
        with(layout) {
            // For example, maxWidth 300 and width 100 give x = 100. A height of 40 with a baseline
            // of 30 gives y = 10.
            placeable.place(
                x = (constraints.maxWidth - placeable.width) / 2,
                y = height - (placeable[FirstBaseline]),
            )
        }
    }

}
