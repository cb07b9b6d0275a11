/*
 * Places a single placeable centered within the given constraints' maximum width and height.
 */
package app.call.layout

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class CenteringPlacer(
    val placeable: Placeable,
    val constraints: Constraints
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Integer division puts an odd leftover pixel on the right. For example, maxWidth 101 and
        // width 50 give x 25.
        val x = (constraints.maxWidth - placeable.width) / 2
        val y = (constraints.maxHeight - placeable.height) / 2
        with(scope) { placeable.place(x, y) }
    }
}
