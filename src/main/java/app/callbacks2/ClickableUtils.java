/*
 * Helpers for clickable nodes: the platform tap timeout, read once when the class loads, and a
 * check for whether the node's host view sits inside a parent that delays the pressed state of its
 * children.
 */
package app.callbacks2;

import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.foundation.AbstractClickableNode;

import nodes.DelegatableNodes;

import org.jetbrains.annotations.NotNull;

public final class ClickableUtils {
    public static final long TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    // Walks up the view parents looking for one that delays the pressed state of its children.
    public static final boolean isInScrollableContainer(@NotNull AbstractClickableNode node) {
        // The walk starts at the parent of the node's host view and returns false at the first
        // parent that is not a ViewGroup or at the top of the hierarchy.
        ViewParent parent = DelegatableNodes.requireView(node).getParent();
        while (parent != null && (parent instanceof ViewGroup)) {
            if (((ViewGroup) parent).shouldDelayChildPressedState()) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }
}
