/*
 * Placement block that puts background at the origin and trailing at background's bottom-right
 * corner, using the width from the measure pass.
 */
package app.ui.plan

import androidx.compose.ui.layout.Placeable

class TwoPlaceableLayoutLambda(
    @JvmField val background: Placeable,
    @JvmField val trailing: Placeable,
    @JvmField val width: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        with(p1) { background.placeRelative(0, 0) }
        // Trailing goes to the bottom-right corner of the background.
        with(p1) { trailing.place(width - trailing.width, background.height - trailing.height, 0.0f) }
    }

}
