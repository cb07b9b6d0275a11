package app.ui.compose8

import androidx.compose.ui.layout.Placeable

/**
 * Places up to seven children at given offsets. Prefix, suffix and tail are optional and skipped
 * when null. Prefix and tail always sit at x 0.
 */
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
        prefixPlaceable?.let { Placeable.PlacementScope.r(scope, it, 0 , 0) }
        Placeable.PlacementScope.r(scope, leadPlaceable, leadX, leadY)

        scope.q(headerPlaceable, headerX, headerY, 0f)
        // Body reuses headerX, so body and header share one left edge.
        scope.q(bodyPlaceable, headerX, bodyY, 0f)
        scope.q(footerPlaceable, footerX, footerY, 0f)

        suffixPlaceable?.let { scope.q(it, suffixX, suffixY, 0f) }
        tailPlaceable?.let { scope.q(it, 0, tailY, 0f) }
    }
}
