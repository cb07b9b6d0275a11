/*
 * Places the first child at the left edge, moved down by firstOffset. The second child is
 * right-aligned to secondWidth.
 */
package checkout.compose

import androidx.compose.ui.layout.Placeable

class PlaceSecondLayout(
    private val first: Placeable,
    private val firstOffset: Int,
    private val second: Placeable,
    private val secondWidth: Int,
    private val secondOffset: Int,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(layout: Placeable.PlacementScope) {
        with(layout) {
            first.place(0, firstOffset)
            // The second child is moved down by both offsets, so secondOffset is measured from the
            // first child's top.
            second.place(secondWidth - second.width, firstOffset + secondOffset)
        }
    }
}
