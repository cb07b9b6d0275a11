/*
 * Answers anchor queries from a map of anchor to position: lookups, min and max give NaN when the
 * anchor is absent or the map is empty, and nearest-anchor searches scan every entry.
 */
package ui.motion

class MapDraggableAnchors<T>(
    private val anchors: Map<T, Float>
) : AnchorProvider<T> {

    override fun positionOf(anchor: T): Float {
        return anchors[anchor] ?: Float.NaN
    }

    override fun hasAnchor(anchor: T): Boolean {
        return anchors.containsKey(anchor)
    }

    override val size: Int get() = anchors.size

    override val minPosition: Float get() = anchors.values.minOrNull() ?: Float.NaN

    override val maxPosition: Float get() = anchors.values.maxOrNull() ?: Float.NaN

    override fun closestAnchor(position: Float): T? =
        anchors.minByOrNull { kotlin.math.abs(position - it.value) }?.key


    override fun closestAnchorInDirection(position: Float, forward: Boolean): T? {
        // Distance in the chosen direction, with anchors behind the position counted as infinity;
        // e.g. forward from 5 with anchors at 3 and 8 picks 8.
        fun gap(anchorPos: Float): Float {
            val d = if (forward) anchorPos - position else position - anchorPos
            return if (d < 0f) Float.POSITIVE_INFINITY else d
        }
        // If every anchor is behind, all gaps tie at infinity and the first entry in map order is
        // returned.
        val result = anchors.minByOrNull { gap(it.value) }
        return result?.key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false

        return anchors == other.anchors
    }

    override fun hashCode(): Int {
        return anchors.hashCode() * 31
    }

    override fun toString(): String {
        return "MapDraggableAnchors($anchors)"
    }


}
