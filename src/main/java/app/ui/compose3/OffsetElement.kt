/*
 * Describes a Dp offset modifier and keeps its OffsetNode in step with it. create copies the two
 * offsets and the rtlAware flag into a new node. update copies them again, but first calls
 * i0(false) on the node's layout node, and only when a value differs. Equality and hashing cover
 * the same three values.
 */
package app.ui.compose3

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.unit.Dp

internal class OffsetElement(
    val offsetX: Dp,
    val offsetY: Dp,
    // Accepted for the inspector but not stored.
    @Suppress("UNUSED_PARAMETER") inspectorInfo: OffsetInspectorInfo,
) : ModifierNodeElement<OffsetNode>() {
    /**
     * Fixed to true, so PairedAction places with placeRelative and x is mirrored in right-to-left
     * layouts.
     */
    val rtlAware = true

    override fun create(): OffsetNode {
        return OffsetNode().also {
            it.x = offsetX
            it.y = offsetY
            it.rtlAware = rtlAware
        }
    }

    override fun update(node: OffsetNode) {
        // The comparison must come before the assignments below, since after them the node would
        // always match.
        if (node.x != offsetX || node.y != offsetY || node.rtlAware != rtlAware) {
            node.requireLayoutNode().i0(false)
        }
        node.x = offsetX
        node.y = offsetY
        node.rtlAware = rtlAware
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other as? OffsetElement ?: return false
        if (offsetX != other.offsetX || offsetY != other.offsetY || rtlAware != other.rtlAware) return false
        return true
    }

    override fun hashCode(): Int {
        var result = offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        result = 31 * result + rtlAware.hashCode()
        return result
    }

    override fun toString(): String {
        return "OffsetModifierElement(x=$offsetX, y=$offsetY, rtlAware=$rtlAware)"
    }
}
