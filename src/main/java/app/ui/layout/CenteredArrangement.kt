/*
 * Provides a vertical Compose arrangement that stacks children top to bottom, centred within the
 * height left after reserving an offset.
 */
package app.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import kotlin.math.roundToInt

// Centers the children in the space that is left after reserving [offset], never starting above 0.
class CenteredArrangement(val offset: Int) : Arrangement.Vertical {
    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray
    ) {
        val usable = totalSize - offset
        val totalChildSize = sizes.sum()

        // Example: totalSize 500, offset 100 and children 100 and 200 give usable 400 and start
        // 50; content taller than that starts at 0.
        var start = ((usable - totalChildSize) / 2f).roundToInt()
        if (start < 0) start = 0

        var currentOffset = start
        sizes.forEachIndexed { i, size ->
            outPositions[i] = currentOffset
            currentOffset += size
        }
    }

    /**
     * Two instances with the same offset compare equal, matching hashCode.
     */
    override fun equals(other: Any?): Boolean = other is CenteredArrangement && other.offset == offset
    override fun hashCode() = offset
}
