/*
 * Places a tooltip popup centred on its anchor, above it when it fits and below otherwise. Each
 * time it computes a position, it reports the chosen side and the arrow position through onPlaced.
 */
package app.plans.ui2

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class TooltipPositionProvider(
    private val gap: Int,
    private val onPlaced: (TooltipPlacement) -> Unit,
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val tooltipWidth = popupContentSize.width
        val tooltipHeight = popupContentSize.height

        // Place the tooltip above the anchor when there is enough room for it
        val above = anchorBounds.top >= tooltipHeight + gap
        // The clamp keeps the tooltip inside the window, and a tooltip wider than the window is
        // pinned to 0. Example: anchor left 10, width 20 and tooltip width 100 give -30, which
        // becomes 0.
        val x = (
            anchorBounds.left + anchorBounds.width / 2 - tooltipWidth / 2
        ).coerceIn(0, (windowSize.width - tooltipWidth).coerceAtLeast(0))
        val y = if (above) {
            anchorBounds.top - gap - tooltipHeight
        } else {
            anchorBounds.bottom + gap
        }

        // The arrow x is measured from the tooltip's left edge, so clamping moves the arrow
        // instead of the anchor: it is 20 in that example.
        onPlaced(TooltipPlacement(above = above, arrowCenterX = anchorBounds.left + anchorBounds.width / 2 - x))
        return IntOffset(x, y)
    }
}
