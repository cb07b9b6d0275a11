/*
 * An AlignmentLines variant whose three overrides all read from the object that coordinator.g1()
 * returns. Each override uses !!, so it throws when g1() is null.
 */
package render

import androidx.compose.ui.node.AlignmentLines
import androidx.compose.ui.node.NodeCoordinator
import geometry.addOffsets
import layout.AlignmentLine

internal class LookaheadAlignmentLines(
    owner: BundlesRepositoryImpl,
) : AlignmentLines(owner) {

    override fun b(
        coordinator: NodeCoordinator,
        position: Long,
    ): Long {
        val lookaheadPosition = coordinator.g1()!!.position
        // Repack the integer x/y pair as a float pair before adding it
        val x = (lookaheadPosition shr 32).toInt().toFloat()
        // Example: a packed position with x = 3 and y = -2 gives 3.0 and -2.0. toInt sign-extends
        // the low half, so a negative y keeps its sign before the float bits are repacked in the
        // same high/low layout.
        val y = (lookaheadPosition and 0xffffffffL).toInt().toFloat()
        val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        return addOffsets(offset, position)
    }

    override fun c(coordinator: NodeCoordinator): Map<AlignmentLine, Int> =
        coordinator.g1()!!.C0().k()

    override fun d(
        coordinator: NodeCoordinator,
        alignmentLine: AlignmentLine,
    ): Int {
        return coordinator.g1()!!.X(alignmentLine)
    }
}
