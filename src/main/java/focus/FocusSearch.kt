package focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.LayoutNode
import checks.Preconditions
import collection.MutableVector
import layout.BeyondBoundsLayout
import render.DelegatingNode
import render.FocusNodeUtils

/**
 * Runs a block inside beyond-bounds layout for a focus target. It first looks for the nearest
 * ancestor FocusTargetNode, walking up this target's modifier chain and then each parent layout
 * node's chain, and expanding delegating nodes along the way. It calls this target's
 * beyondBoundsLayoutParent, with the direction translated, only when no ancestor target is found
 * or that ancestor has a different beyond-bounds parent.
 */
internal object FocusSearch {
    fun <T> FocusTargetNode.visitBeyondBounds(
        direction: Int,
        block: BeyondBoundsLayout.BeyondBoundsScope.() -> T?
    ): T? {
        if (!node.isAttached) {
            Preconditions.fail("visitAncestors called on an unattached node")
        }

        // Nearest focus target (node kind mask 0x400) among the ancestors of this node
        var searchParent: FocusTargetNode? = null
        // Starting at node.parent means this target never counts as its own ancestor.
        var child: Modifier.Node? = node.parent
        var layoutNode: LayoutNode? = FocusNodeUtils.requireLayoutNode(this)

        search@ while (layoutNode != null) {
            // The head's aggregate kind set covers the whole chain, so a layout node with no
            // focus-target kind is skipped without scanning it.
            if (layoutNode.nodes.head.aggregateChildKindSet and 0x400 != 0) {
                while (child != null) {
                    if (child.kindSet and 0x400 != 0) {
                        var current: Modifier.Node? = child
                        var stack: MutableVector<Modifier.Node>? = null
                        while (current != null) {
                            if (current is FocusTargetNode) {
                                searchParent = current
                                break@search
                            }
                            // A delegating node with this kind may hold the target among its
                            // delegates. A single matching delegate is followed directly. With two
                            // or more, all of them are pushed onto the stack, along with current,
                            // to be explored later.
                            if (current.kindSet and 0x400 != 0 && current is DelegatingNode) {
                                var delegate = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if (delegate.kindSet and 0x400 != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // With zero or several matching delegates, or with a non-delegating
                            // node, the next node comes from the stack. The inner loop ends once
                            // pop yields null.
                            current = FocusNodeUtils.pop(stack)
                        }
                    }
                    child = child.parent
                }
            }
            layoutNode = layoutNode.parent
            // Each parent layout node is scanned from its tail, so its whole chain is visited
            // bottom-up.
            child = layoutNode?.nodes?.tail
        }

        if (searchParent == null || searchParent.beyondBoundsLayoutParent != beyondBoundsLayoutParent) {
            val layoutParent = beyondBoundsLayoutParent
            if (layoutParent != null) {
                // Maps the focus direction code to the beyond-bounds layout direction code
                val destination = when (direction) {
                    5 -> 5
                    6 -> 6
                    3 -> 3
                    4 -> 4
                    // Directions 1 and 2 are swapped, so focus direction 1 becomes layout
                    // direction 2. Directions 3 to 6 pass through unchanged, and any other value
                    // throws.
                    1 -> 2
                    2 -> 1
                    else -> error("Unsupported direction for beyond bounds layout")
                }
                return layoutParent.layout(block, destination)
            }
        }

        // Reached when an ancestor target shares this target's beyond-bounds layout parent, or
        // when that parent is null.
        return null
    }
}
