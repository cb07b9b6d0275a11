/*
 * Compose modifier element that creates a FocusableNode with Focusability.Always for the given
 * interaction feed, and passes the current feed to an existing node on update. Equality and
 * hashing depend only on the feed, so two elements with the same feed (or both null) compare
 * equal.
 */
package app.callbacks2

import androidx.compose.foundation.FocusableNode
import androidx.compose.ui.focus.Focusability
import app.interaction.InteractionFeed
import render.ModifierNodeElement

internal class FocusableElement(
        val interactionSource: InteractionFeed?
) : ModifierNodeElement<FocusableNode>() {
    override fun create(): FocusableNode = FocusableNode(interactionSource, Focusability.Always)
    override fun update(node: FocusableNode) {
        node.m2(interactionSource)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusableElement) return false
        if (interactionSource != other.interactionSource) return false
        return true
    }

    override fun hashCode(): Int {
        // A null feed hashes to 0, which matches equals treating two null feeds as equal.
        return interactionSource?.hashCode() ?: 0
    }
}
