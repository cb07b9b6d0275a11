package focus

import render.ModifierNodeElement

/**
 * A modifier element that creates a FocusChangedNode holding the focus callback and replaces that
 * callback on update.
 */
private class FocusCallbackElement(
    val onFocusChanged: (FocusState) -> Unit,
) : ModifierNodeElement<FocusChangedNode>() {

    override fun create() = FocusChangedNode().also { it.callback = onFocusChanged }

    override fun update(node: FocusChangedNode) {
        node.callback = onFocusChanged
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusCallbackElement) return false
        // Equality is by reference, so a new lambda instance makes the element unequal even when
        // its code is identical.
        return onFocusChanged === other.onFocusChanged
    }

    override fun hashCode() = onFocusChanged.hashCode()
}
