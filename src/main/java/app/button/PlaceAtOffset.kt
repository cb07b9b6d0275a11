package app.button

import androidx.compose.ui.layout.Placeable

/** Places the measured child at the left edge, shifted down by [offset]. */
internal class PlaceAtOffset(
    private val placeable: Placeable,
    private val offset: Int,
) : (Placeable.PlacementScope) -> Unit {

    /**
     * placeRelative mirrors x in right-to-left layouts, so 0 is the start edge.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(0, offset) }
    }
}
