package focus

import render.ModifierNodeElement

/**
 * A modifier element that binds a FocusRequesterNode to a FocusRequester. Equality comes from the
 * data class, so elements are compared by their requester.
 */
private data class FocusRequesterElement(
    val focusRequester: FocusRequester,
) : ModifierNodeElement<FocusRequesterNode>() {

    override fun create() =
        FocusRequesterNode().also { it.focusRequester = focusRequester }

    override fun update(node: FocusRequesterNode) {
        // Removing the node from the old requester's set before reassigning keeps it registered
        // with a single requester.
        node.focusRequester.focusRequesterNodes -= node
        node.focusRequester = focusRequester
        node.focusRequester.focusRequesterNodes += node
    }
}
