package app.contactdetails

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

// Centers horizontally and keeps the content at the top edge.
object CenterHorizontalAlignment : Alignment {
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        // The layout direction is ignored. Integer division drops an odd pixel, so space 101 and
        // size 60 give x = 20. Wider content gets a negative offset.
        return IntOffset((space.width - size.width) / 2, 0)
    }
}
