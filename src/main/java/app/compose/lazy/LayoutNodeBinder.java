/*
 * Receiver that writes each bound layout node into field l of the wrapped LazyListState, so l
 * holds the node from the latest bindLayoutNode call.
 */
package app.compose.lazy;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.node.LayoutNode;

import layout.LayoutNodeReceiver;

public final class LayoutNodeBinder implements LayoutNodeReceiver {

    public final LazyListState state;

    public LayoutNodeBinder(LazyListState lazyListState) {
        this.state = lazyListState;
    }

    @Override
    public final void bindLayoutNode(LayoutNode layoutNode) {
        this.state.l = layoutNode;
    }
}
