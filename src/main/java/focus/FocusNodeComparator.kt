package focus

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.LayoutNode
import render.FocusNodeUtils

/**
 * Orders focus targets for focus search, placing eligible targets before ineligible ones. Two
 * eligible targets in different layout nodes are ordered by the place order of the first differing
 * pair in their root-first ancestor chains. Targets in the same layout node, or two ineligible
 * targets, compare as equal.
 */
object FocusNodeComparator : Comparator<FocusTargetNode> {
    override fun compare(first: FocusTargetNode, second: FocusTargetNode): Int {
        val firstEligible = first.isEligibleForFocusSearch

        when {
            firstEligible && second.isEligibleForFocusSearch -> {
                val firstNodeParent = FocusNodeUtils.requireLayoutNode(first)
                val secondNodeParent = FocusNodeUtils.requireLayoutNode(second)

                if (firstNodeParent != secondNodeParent) {
                    // Ancestor chains of both layout nodes, root first
                    val firstAncestorList = mutableListOf<LayoutNode>()
                    val secondAncestor = mutableListOf<LayoutNode>()

                    var firstAncestor: LayoutNode? = firstNodeParent
                    while (firstAncestor != null) {
                        firstAncestorList.add(0, firstAncestor)
                        firstAncestor = firstAncestor.parent
                    }
                    var secondAncestorNode: LayoutNode? = secondNodeParent
                    while (secondAncestorNode != null) {
                        secondAncestor.add(0, secondAncestorNode)
                        secondAncestorNode = secondAncestorNode.parent
                    }

                    // Walks both chains in step, up to the shorter length. For example, chains [R,
                    // A, B] and [R, C] first differ at index 1, so the result is A.placeOrder
                    // compared with C.placeOrder.
                    for (it in 0 until firstAncestorList.size.coerceAtMost(secondAncestor.size)) {
                        if (firstAncestorList[it] != (secondAncestor[it])) {
                            return firstAncestorList[it].placeOrder.compareTo(secondAncestor[it].placeOrder)
                        }
                    }

                    // Reached when one chain is a prefix of the other, meaning one layout node is
                    // an ancestor of the other. Chains with different roots already differ at
                    // index 0 and return above.
                    error("Could not find a common ancestor between the two FocusModifiers.")
                }
            }
            first.isEligibleForFocusSearch -> return -1
            second.isEligibleForFocusSearch -> return 1
        }
        return 0
    }
}
