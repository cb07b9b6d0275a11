package focus

import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusTargetNode
import render.ModifierNodeElement

/**
 * A modifier element that supplies the owner's root focus node instead of creating a new one;
 * update leaves that node unchanged.
 */
class FocusTargetElement(val owner: FocusOwnerImpl) : ModifierNodeElement<FocusTargetNode>() {

    override fun create() = owner.rootFocusNode

    override fun update(node: FocusTargetNode) {
    }

    /**
     * Equal only to itself, while hashCode comes from the root focus node.
     */
    override fun equals(other: Any?) = other === this

    override fun hashCode() = owner.rootFocusNode.hashCode()
}
