/*
 * Describes an offset modifier whose offset is computed by a lambda from the current Density, and
 * keeps its OffsetPxNode matched to it. create copies the lambda and the rtlAware flag into a new
 * node. update does the same after calling i0(false) on the layout node when either value differs.
 * The lambda is compared by reference, so a new lambda instance with the same body counts as a
 * change and makes two elements unequal.
 */
package app.ui.compose3

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal class OffsetPxElement(
    val offset: (Density) -> IntOffset,
    // Accepted for the inspector but not stored.
    @Suppress("UNUSED_PARAMETER") inspectorInfo: UiStateTransform,
) : ModifierNodeElement<OffsetPxNode>() {
    val rtlAware = true

    override fun create(): OffsetPxNode {
        return OffsetPxNode(0).also {
            it.offset = offset
            it.rtlAware = rtlAware
        }
    }

    override fun update(node: OffsetPxNode) {
        if (node.offset !== offset || node.rtlAware != rtlAware) {
            node.requireLayoutNode().i0(false)
        }
        node.offset = offset
        node.rtlAware = rtlAware
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other as? OffsetPxElement ?: return false
        if (offset !== other.offset || rtlAware != other.rtlAware) return false
        return true
    }

    override fun hashCode(): Int {
        var result = offset.hashCode()
        result = 31 * result + rtlAware.hashCode()
        return result
    }

    override fun toString(): String {
        return "OffsetPxModifier(offset=$offset, rtlAware=$rtlAware)"
    }
}
