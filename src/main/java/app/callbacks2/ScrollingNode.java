/*
 * Layout, intrinsic-measurement and semantics node for content that scrolls along one axis, backed
 * by a SliderScrollState. Measurement lets the child grow without bound along the scroll axis and
 * clamps the node's size to the incoming constraints. It then writes the resulting scroll range,
 * viewport size and content size into the state. PlacementBlock offsets the child by the clamped
 * scroll value, and the semantics publish a scroll-axis range whose maximum is read from the same
 * state.
 */
package app.callbacks2;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.node.LookaheadCapablePlaceable;
import androidx.compose.ui.semantics.SemanticsProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import layout.IntrinsicMeasurable;
import layout.Measurable;
import layout.MeasureResult;

import nodes.SemanticsModifierNode;

import org.jetbrains.annotations.NotNull;

import reflect.PropertyReference;

import semantics.ScrollAxisRange;
import semantics.SemanticsPropertyReceiver;

import snapshot.Snapshot;

import state.IntState;
import state.MutableIntState;

import app.units2.Constraints;

public final class ScrollingNode extends androidx.compose.ui.d_2.c_2 implements androidx.compose.ui.node.b_2, SemanticsModifierNode {

    /**
     * b writes maxValue, value, viewportSize and contentSize on this state, and PlacementBlock and
     * the semantics range read from it.
     */
    @NotNull
    public SliderScrollState scrollState;
    public boolean isVertical;

    @Override
    public final void applySemantics(@NotNull SemanticsPropertyReceiver receiver) {
        androidx.compose.ui.semantics.b_2.n(receiver);
        // Both range callbacks hold this node and read scrollState when called, so the reported
        // range follows later measurements; the third argument is false.
        ScrollAxisRange range = new ScrollAxisRange(new ScrollValueCallable(this, 0), new OutlineViewLookup(this, 0), false);
        // Exactly one key is set: the vertical key for a vertical node, the horizontal key
        // otherwise.
        if (this.isVertical) {
            androidx.compose.ui.semantics.c_2 verticalKey = SemanticsProperties.w;
            PropertyReference<Object> verticalProperty = androidx.compose.ui.semantics.b_2.a[13];
            verticalKey.getClass();
            receiver.set(verticalKey, range);
            return;
        }
        androidx.compose.ui.semantics.c_2 horizontalKey = SemanticsProperties.v;
        PropertyReference<Object> horizontalProperty = androidx.compose.ui.semantics.b_2.a[12];
        horizontalKey.getClass();
        receiver.set(horizontalKey, range);
    }

    @Override
    public final int q(@NotNull LookaheadCapablePlaceable placeable, @NotNull IntrinsicMeasurable measurable, int i) {
        // Min intrinsic width: a vertical node passes an unbounded height to the child, because
        // the content may exceed the viewport along that axis.
        if (this.isVertical) {
            i = Integer.MAX_VALUE;
        }
        return measurable.minIntrinsicWidth(i);
    }

    @Override
    public final int r(@NotNull LookaheadCapablePlaceable placeable, @NotNull IntrinsicMeasurable measurable, int i) {
        // Min intrinsic height: a horizontal node passes an unbounded width to the child.
        if (!this.isVertical) {
            i = Integer.MAX_VALUE;
        }
        return measurable.minIntrinsicHeight(i);
    }

    @Override
    public final int u(@NotNull LookaheadCapablePlaceable placeable, @NotNull IntrinsicMeasurable measurable, int i) {
        // Max intrinsic height follows the same rule as r.
        if (!this.isVertical) {
            i = Integer.MAX_VALUE;
        }
        return measurable.maxIntrinsicHeight(i);
    }

    @Override
    public final int z(@NotNull LookaheadCapablePlaceable placeable, @NotNull IntrinsicMeasurable measurable, int i) {
        // Max intrinsic width follows the same rule as q.
        if (this.isVertical) {
            i = Integer.MAX_VALUE;
        }
        return measurable.maxIntrinsicWidth(i);
    }

    @Override
    @NotNull
    public final MeasureResult b(@NotNull androidx.compose.ui.layout.m_2 scope, @NotNull Measurable measurable, long constraints) {
        // The constraints are checked against the scroll axis before the child is measured.
        ScrollConstraints.check(constraints, this.isVertical ? Orientation.Vertical : Orientation.Horizontal);
        int childMaxHeight = this.isVertical ? Integer.MAX_VALUE : Constraints.maxHeight(constraints);
        // The child gets zero minimums, an unbounded maximum on the scroll axis, and the incoming
        // maximum on the cross axis; for a vertical node that means width up to maxWidth and any
        // height.
        androidx.compose.ui.layout.q_2 placeable = measurable.measure(Constraints.copy(constraints, 0, this.isVertical ? Constraints.maxWidth(constraints) : Integer.MAX_VALUE, 0, childMaxHeight, 5));
        int width = placeable.a;
        int maxWidth = Constraints.maxWidth(constraints);
        // The node's own size is the child size capped by the constraints, so any excess becomes
        // scroll range.
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.b;
        int maxHeight = Constraints.maxHeight(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // Example: a vertical node with maxHeight 500 and child height 800 gets height 500 and
        // scrollRange 300; a horizontal node uses the width difference instead.
        int scrollRange = placeable.b - height;
        int horizontalRange = placeable.a - width;
        if (!this.isVertical) {
            scrollRange = horizontalRange;
        }
        SliderScrollState state = this.scrollState;
        IntState maxValue = state.maxValue;
        IntState value = state.value;
        ((MutableIntState) maxValue).setIntValue(scrollRange);
        Snapshot snapshot = Snapshot.Companion.getCurrentThreadSnapshot();
        Function1<Object, Unit> readObserver;
        if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
        } else {
            readObserver = null;
        }
        // The clamp below reads value without reporting the read to the current snapshot's read
        // observer, and finally restores the previous snapshot even if the write throws.
        Snapshot previous = Snapshot.Companion.makeCurrentNonObservable(snapshot);
        try {
            // If the content shrank, a position past the new range is pulled back; for example,
            // value 400 with range 300 becomes 300.
            if (((MutableIntState) value).getIntValue() > scrollRange) {
                ((MutableIntState) value).setIntValue(scrollRange);
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            Snapshot.Companion.restoreNonObservable(snapshot, previous, readObserver);
        }
        SliderScrollState viewportState = this.scrollState;
        // viewportSize and contentSize are measured along the scroll axis only.
        int viewportSize = this.isVertical ? height : width;
        ((MutableIntState) viewportState.viewportSize).setIntValue(viewportSize);
        SliderScrollState contentState = this.scrollState;
        int contentSize = this.isVertical ? placeable.b : placeable.a;
        ((MutableIntState) contentState.contentSize).setIntValue(contentSize);
        // Placement is deferred to PlacementBlock, which reads the scroll value when placement
        // runs and clamps it to this scrollRange.
        return androidx.compose.ui.layout.m_2.p1(scope, width, height, new PlacementBlock(this, scrollRange, placeable));
    }
}
