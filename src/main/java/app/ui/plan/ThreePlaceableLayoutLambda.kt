/*
 * Places three placeables in a horizontal row: leading shifted by leadingOffset, then center, then
 * trailing, with spacing between each pair. Leading and trailing are vertically centred on
 * center's height.
 */
package app.ui.plan

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class ThreePlaceableLayoutLambda(
    @JvmField val leading: Placeable,
    @JvmField val leadingOffset: Int,
    @JvmField val center: Placeable,
    @JvmField val spacing: Int,
    @JvmField val trailing: Placeable
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        // The center placeable sets the row height; leading and trailing are centred against it.
        val height = center.height
        // Example: center 40 high and leading 24 high gives y = 8. A side child taller than center
        // gets a negative y.
        with(p1) { leading.placeRelative(leadingOffset, ((height - leading.height).toFloat() / 2.0f).roundToInt()) }
        val x = leading.width + leadingOffset + spacing
        with(p1) { center.place(x, 0, 0.0f) }
        val trailingX = leadingOffset + leading.width + spacing + center.width + spacing
        with(p1) { trailing.place(trailingX, ((height - trailing.height).toFloat() / 2.0f).roundToInt(), 0.0f) }
    }

}
