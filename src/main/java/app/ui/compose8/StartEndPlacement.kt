/*
 * Places two optional children in one column at startX plus gap, one at y and the other at endY; a
 * null child is skipped.
 */
package app.ui.compose8

import androidx.compose.ui.layout.Placeable

class StartEndPlacement(
        val startPlaceable: Placeable?,
        val startX: Int,
        val gap: Int,
        val y: Int,
        val endPlaceable: Placeable?,
        val endY : Int,
) : Function1<Placeable.PlacementScope,Unit>
{
    override fun invoke(scope: Placeable.PlacementScope) {
        startPlaceable?.let { with(scope) { it.placeRelative(startX + gap, y) } }
        endPlaceable?.let { with(scope) { it.placeRelative(startX + gap, endY) } }
    }
}
