/*
 * Places up to seven children at precomputed coordinates. Prefix and lead use placeRelative, which
 * mirrors them in right-to-left layouts; the rest use place, which does not. The nullable prefix,
 * suffix and tail are skipped when absent.
 */
package app.ui.compose8

import androidx.compose.ui.layout.Placeable

class MultiPlaceableLayout(
        val prefixPlaceable: Placeable?,
        val leadPlaceable: Placeable,
        val leadX: Int,
        val leadY: Int,
        val headerPlaceable: Placeable,
        val headerX: Int,
        val headerY: Int,
        val bodyPlaceable: Placeable,
        val bodyY: Int,
        val footerPlaceable: Placeable,
        val footerX: Int,
        val footerY: Int,
        val suffixPlaceable: Placeable?,
        val suffixX: Int,
        val suffixY: Int,
        val tailPlaceable: Placeable?,
        val tailY : Int
) : Function1<Placeable.PlacementScope,Unit>
{
    override fun invoke(scope: Placeable.PlacementScope) {
        prefixPlaceable?.let { with(scope) { it.placeRelative(0, 0) } }
        with(scope) { leadPlaceable.placeRelative(leadX, leadY) }

        with(scope) { headerPlaceable.place(headerX, headerY, 0f) }
        // Body reuses the header's x, so the two line up in one column.
        with(scope) { bodyPlaceable.place(headerX, bodyY, 0f) }
        with(scope) { footerPlaceable.place(footerX, footerY, 0f) }

        suffixPlaceable?.let { with(scope) { it.place(suffixX, suffixY, 0f) } }
        // Tail always starts at the left edge.
        tailPlaceable?.let { with(scope) { it.place(0, tailY, 0f) } }
    }
}
