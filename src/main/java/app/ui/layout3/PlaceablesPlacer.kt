/*
 * Positions the five placeable groups from GridMeasurePolicy when invoked as a placement block.
 * Groups are handled in a fixed order, and each placeable goes to PlacementScope.w with an x and a
 * y. Every y is originY plus that group's offset.
 */
package app.ui.layout3

import androidx.compose.ui.layout.Placeable
import kotlin.math.floor

class PlaceablesPlacer(
    @JvmField val rowItems: ArrayList<Placeable>,
    @JvmField val headerItems: ArrayList<Placeable>,
    @JvmField val bodyItems: ArrayList<Placeable>,
    @JvmField val midItems: ArrayList<Placeable>,
    @JvmField val footerItems: ArrayList<Placeable>,
    @JvmField val originX: Int,
    @JvmField val originY: Int,
    @JvmField val rowGap: Int,
    @JvmField val headerGap: Int,
    @JvmField val bodyX: Int,
    @JvmField val bodyGap: Int,
    @JvmField val containerWidth: Int,
    @JvmField val midY: Int,
    @JvmField val footerY: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layoutScope: Placeable.PlacementScope) {
        for (placeable in rowItems) {
            Placeable.PlacementScope.w(layoutScope, placeable, originX, originY + rowGap)
        }
        for (placeable in headerItems) {
            Placeable.PlacementScope.w(layoutScope, placeable, originX, originY + headerGap)
        }
        // Body items use bodyX instead of originX.
        for (placeable in bodyItems) {
            Placeable.PlacementScope.w(layoutScope, placeable, bodyX, originY + bodyGap)
        }
        for (placeable in midItems) {
            // Centered horizontally within the container width
            val xPos = floor((containerWidth - placeable.a) * 0.5f + 0.5f).toInt()
            Placeable.PlacementScope.w(layoutScope, placeable, xPos, originY + midY)
        }
        for (placeable in footerItems) {
            // Footer items start at x 0 and are not shifted by originX.
            Placeable.PlacementScope.w(layoutScope, placeable, 0, originY + footerY)
        }
    }
}
