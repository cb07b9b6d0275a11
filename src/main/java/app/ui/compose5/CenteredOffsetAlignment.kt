package app.ui.compose5

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

object CenteredOffsetAlignment : Alignment {

    override fun align(
        size: IntSize,
        space: IntSize,
        layoutDirection: LayoutDirection
    ): IntOffset {
        // Each axis is centered on its own, with truncating division; width 120 in space 100 gives
        // x -10. layoutDirection is not used.
        val width = (space.width - size.width) / 2
        val height = (space.height - size.height) / 2

        return IntOffset(width, height)
    }

    /** This alignment itself, under the name the contacts tab's header reads. */
    val Default: Alignment get() = this

    /** Its x axis alone, for a column's children: centred with truncating division too. */
    val horizontal = Alignment.Horizontal { size, space, _ -> (space - size) / 2 }
}
