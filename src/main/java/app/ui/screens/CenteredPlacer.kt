/*
 * Places one placeable at x 0, vertically centered in the maximum height.
 */
package app.ui.screens

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/** Places [placeable] vertically centered within the maximum height of [constraints]. */
internal class CenteredPlacer(
    private val placeable: Placeable,
    private val constraints: Constraints,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) = with(p1) {
        val maxHeight = constraints.maxHeight
        // Height 300 with a 100 px child gives y 100; a 400 px child gives −50, clamped to 0.
        placeable.placeRelative(x = 0, y = maxOf((maxHeight - placeable.height) / 2, 0))
    }
}
