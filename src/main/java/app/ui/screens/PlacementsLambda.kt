package app.ui.screens

import androidx.compose.ui.layout.Placeable

/** Places [placeable] at [yOffset], then every placeable of [placements] at its own x and y. */
internal class PlacementsLambda(
    private val placeable: Placeable,
    private val yOffset: Int,
    private val placements: ArrayList<kotlin.Triple<Placeable, Int, Int>>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p: Placeable.PlacementScope) = with(p) {
        // The divider goes first, at the content bottom.
        placeable.placeRelative(x = 0, y = yOffset)
        // Placed in list order, so later entries draw over earlier ones where they overlap.
        placements.fold(Unit) { _, (pl, x, y) ->
            pl.place(x, y, 0f)
        }
    }
}
