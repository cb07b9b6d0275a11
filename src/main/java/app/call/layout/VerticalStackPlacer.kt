/*
 * Places every placeable at y zero, left to right, advancing x by each child's width plus spacing.
 */
package app.call.layout

import androidx.compose.ui.layout.Placeable

class VerticalStackPlacer(
    val placeables: ArrayList<Placeable>,
    val spacing: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        var x = 0
        placeables.forEach { 
            with(scope) { it.place(x, 0) }
            x += it.width + spacing
        }
    }
}
