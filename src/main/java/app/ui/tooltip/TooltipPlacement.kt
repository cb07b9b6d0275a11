/*
 * Positions a popup tooltip beside its anchor and records where its arrow should go. The position
 * provider centers the popup on the anchor horizontally, keeps it within margin of the window
 * sides, and places it below the anchor unless it would overflow the bottom and fits above. Each
 * calculation writes arrowSide and arrowPosition as Compose state, so the arrow can follow the
 * chosen side and shift.
 */
package app.ui.tooltip

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import com.velrato.core.ui.compose.tooltip.TooltipArrow
import kotlin.math.max

class TooltipPlacement(
    val gap: Int,
    val margin: Int,
    val arrowOffset: Int,
) {
    val arrowSide = mutableStateOf(TooltipArrow.Above)
    val arrowPosition = mutableIntStateOf(0)

    val positionProvider = object : PopupPositionProvider {
        override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
            val anchor = anchorBounds.left
            val anchorCenter = anchor + anchorBounds.width / 2
            val popupWidth = popupContentSize.width
            val popupHeight = popupContentSize.height

            val windowWidth = windowSize.width
            // If the popup is wider than the window minus both margins, the upper bound drops to
            // margin and x becomes margin. Example: window 1000, popup 400, margin 16 and anchor
            // center 950 give 750, clamped to 584.
            val x = (anchorCenter - popupWidth / 2).coerceIn(margin, (windowWidth - popupWidth - margin).coerceAtLeast(margin))

            val yTop = anchorBounds.top - popupHeight - gap
            val yBottom = anchorBounds.bottom + gap

            val windowHeight = windowSize.height
            // Goes above the anchor (arrow at the bottom) when it would overflow the window below and fits above
            val usePopupBelow = (yBottom + popupHeight > windowHeight) && yTop >= 0
            val y = if (usePopupBelow) yTop else yBottom

            // This is the anchor center's distance from the popup center, clamped to half the
            // popup width minus arrowOffset, never below 0. Continuing the example with
            // arrowOffset 24: 950 minus 784 is 166, which is within 176, so it stays 166.
            val arrowX = (anchorCenter - (x + popupWidth / 2)).coerceIn(-max(popupWidth / 2 - arrowOffset, 0), max(popupWidth / 2 - arrowOffset, 0))
            arrowPosition.intValue = arrowX
            arrowSide.value = if (usePopupBelow) TooltipArrow.Below else TooltipArrow.Above

            return IntOffset(x, y)
        }
    }
}
