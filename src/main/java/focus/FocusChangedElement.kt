package focus

import render.ModifierNodeElement

/**
 * A modifier element that creates a FocusEventNode carrying the focus callback and swaps in the
 * new callback on update.
 */
private class FocusChangedElement(
    val onFocusChanged: (FocusState) -> Unit,
) : ModifierNodeElement<FocusEventNode>() {

    override fun create() = FocusEventNode().also { it.callback = onFocusChanged }

    override fun update(node: FocusEventNode) {
        node.callback = onFocusChanged
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusChangedElement) return false
        // Elements match only when they hold the same lambda object, and hashCode follows that
        // lambda.
        return onFocusChanged === other.onFocusChanged
    }

    override fun hashCode() = onFocusChanged.hashCode()
}
