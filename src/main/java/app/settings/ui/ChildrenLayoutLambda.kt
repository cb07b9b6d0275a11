package app.settings.ui

import androidx.compose.ui.layout.Placeable

/** Places the children side by side, with [spacing] before and after each one. */
class ChildrenLayoutLambda(val placeables: ArrayList<Placeable>, val spacing: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        var x = 0
        for (placeable in placeables) {
            // Spacing goes on both sides, so neighbours sit 2 * spacing apart; e.g. spacing 8,
            // widths 100 place at 8 and 124.
            x += spacing
            with(scope) { placeable.placeRelative(x, 0) }
            x += placeable.width + spacing
        }
    }
}
