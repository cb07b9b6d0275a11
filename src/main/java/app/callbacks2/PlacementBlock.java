/*
 * Placement callback that ScrollingNode.b hands to the layout result; it places the measured child
 * shifted against the current scroll position along the node's axis. The scroll value is read from
 * the node's SliderScrollState when placement runs, not when the block is built.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import state.MutableIntState;

public final class PlacementBlock implements Function1 {
    public final androidx.compose.ui.layout.q_2 placeable;
    public final ScrollingNode node;
    public final int scrollRange;

    public PlacementBlock(ScrollingNode node, int scrollRange, androidx.compose.ui.layout.q_2 placeable) {
        this.node = node;
        this.scrollRange = scrollRange;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.q_2.a_2 scope = (androidx.compose.ui.layout.q_2.a_2) obj;
        ScrollingNode node = this.node;
        int value = ((MutableIntState) node.scrollState.value).getIntValue();
        // The value is clamped into 0..scrollRange before negating. Example: value 150 with range
        // 100 gives offset -100, so a vertical node places the child at (0, -100); value -5 gives
        // offset 0.
        if (value < 0) {
            value = 0;
        }
        int scrollRange = this.scrollRange;
        int offset = -(value > scrollRange ? scrollRange : value);
        boolean isVertical = node.isVertical;
        int x = isVertical ? 0 : offset;
        int y = !isVertical ? 0 : offset;
        scope.a = true;
        androidx.compose.ui.layout.q_2.a_2.x(scope, this.placeable, x, y);
        Unit unit = Unit.INSTANCE;
        scope.a = false;
        return Unit.INSTANCE;
    }
}
