package app.settings.ui

import D1.s_2
import androidx.compose.ui.unit.LayoutDirection
import app.units2.l_2

object CenteredPopupPositionProvider : s_2 {
    override fun a(
        anchorBounds: l_2,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long,
    ): Long {
        // Centred horizontally over the anchor and directly above it; x and y are packed into one Long.
        val x = (anchorBounds.a + anchorBounds.c) / 2 - (popupContentSize shr 32).toInt() / 2
        // y goes negative when the popup rises above the window; the mask keeps its sign out of
        // x's bits.
        val y = anchorBounds.b - (popupContentSize and 0xffffffffL).toInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }
}
