package app.settings.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.Constraints
import kotlin.Unit
import kotlin.math.max

/** Places the child at the start, vertically centered but never above the top edge. */
class CenterVerticalLayout(
    val placeable: Placeable,
    val constraints: Constraints,
) : Function1<PlacementScope, Unit> {
    override fun invoke(scope: PlacementScope) {
        val totalHeight = constraints.maxHeight
        val offsetY = (totalHeight - placeable.height) / 2
        // A child taller than maxHeight gives a negative offset. Clamping pins it to the top, so
        // overflow is cut at the bottom. Heights 100 and 40 give 30.
        val finalY = max(0, offsetY)
        with(scope) { placeable.place(0, finalY) }
    }
}
