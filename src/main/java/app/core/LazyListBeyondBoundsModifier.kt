/*
 * A Compose modifier node for a lazy list that leaves measurement unchanged and implements
 * beyond-bounds layout. Asked for content past the visible area in some direction, layout adds a
 * span to the shared span provider and grows it one item per step, requesting a remeasure each
 * time. It runs the caller's block until the block returns a value, no items remain, or a step
 * limit is reached. It then removes the span and remeasures again before returning.
 * isForwardDirection maps each direction to forward or backward using reverseLayout and the node's
 * layout direction, while hasMoreInDirection rejects directions across the list's orientation.
 * itemCounts, spans and orientation are lateinit and must be set before layout is called.
 */
package app.core

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.layout.BeyondBoundsLayout.BeyondBoundsScope
import androidx.compose.ui.layout.BeyondBoundsLayout.LayoutDirection.Companion.Above
import androidx.compose.ui.layout.BeyondBoundsLayout.LayoutDirection.Companion.After
import androidx.compose.ui.layout.BeyondBoundsLayout.LayoutDirection.Companion.Before
import androidx.compose.ui.layout.BeyondBoundsLayout.LayoutDirection.Companion.Below
import androidx.compose.ui.layout.BeyondBoundsLayout.LayoutDirection.Companion.Left
import androidx.compose.ui.layout.BeyondBoundsLayout.LayoutDirection.Companion.Right
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import app.core.MutableSpanLayoutProvider.LazyListSpan
import layout.BeyondBoundsLayoutProvider
import render.FocusNodeUtils

class LazyListBeyondBoundsModifier :
    Modifier.Node(),
    LayoutModifierNode,
    BeyondBoundsLayoutProvider,
    BeyondBoundsLayout {

    lateinit var itemCounts: LazyListBounds
    /**
     * Spans are added to and removed from this shared list, so the span built by layout is present
     * only while the search runs.
     */
    lateinit var spans: MutableSpanLayoutProvider
    /**
     * Flips which of Above/Below and of Left/Right counts as forward.
     */
    var reverseLayout = false
    lateinit var orientation: Orientation

    override val self: LazyListBeyondBoundsModifier
        get() = this

    override fun <T> layout(
        direction: BeyondBoundsLayout.LayoutDirection,
        block: BeyondBoundsScope.() -> T?
    ): T? {
        // Nothing can be laid out when there are no items, none are visible or the node is detached.
        if (itemCounts.itemCount <= 0 || !itemCounts.isGrid || !isAttached) {
            // The block still runs once, with a scope reporting no more content, and its result is
            // returned directly.
            return NoMoreContentScope.block()
        }

        // Initialize.
        val initialVisibleSpan = if (isForwardDirection(direction)) {
            itemCounts.lastVisibleItem
        } else {
            itemCounts.indexInfiniteScrollBackward
        }
        var span = LazyListSpan(initialVisibleSpan, initialVisibleSpan)
        spans.items.add(span)
        // Maximum number of searches is twice the span.
        var maxCount = itemCounts.span * 2
        // If there aren't that many items, just use total number of items.
        if (maxCount > itemCounts.itemCount) {
            // For example, a span of 3 gives a limit of 6, but with only 4 items the limit is
            // capped to 4.
            maxCount = itemCounts.itemCount
        }

        var beyondLayoutContent: T? = null
        var spansSearched = 0
        // Stops at the first non-null block result, when the span reaches the list's end in this
        // direction, or after maxCount growth steps.
        while (beyondLayoutContent == null && hasMoreInDirection(
                span,
                direction
            ) &&
            spansSearched < maxCount) {
            // Grow the span by one item in the search direction.
            var start = span.start
            var end = span.end
            if (isForwardDirection(direction)) {
                end++ } else {
                start--
            }

            // Replace the previous span with the grown one.
            val nextSpan = LazyListSpan(start, end)
            // The grown span is added before the old one is removed, so the list always holds a
            // span for this search between the two calls.
            spans.items.add(nextSpan)
            spans.items.remove(span)
            span = nextSpan
            spansSearched++
            FocusNodeUtils.requireLayoutNode(this).remeasure()
            beyondLayoutContent = object : BeyondBoundsScope {
                // Reads the span variable itself, so it reflects the span as grown in the current
                // step.
                override val hasMoreContent: Boolean
                    get() = hasMoreInDirection(span, direction)
            }.block()
        }

        // Drop the last span and remeasure without it.
        spans.items.remove(span)
        FocusNodeUtils.requireLayoutNode(this).remeasure()
        // Null when the block returned null on every step until the limit was reached or content
        // ran out.
        return beyondLayoutContent
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The child is measured with the given constraints, keeps its own size and is placed at
        // the origin, so this node changes neither size nor position.
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

    /**
     * Example with 10 items: a forward span ending at 8 has more and one ending at 9 does not; a
     * backward span starting at 0 has none.
     */
    fun hasMoreInDirection(span: LazyListSpan, direction: BeyondBoundsLayout.LayoutDirection): Boolean {
        // Directions across the list's orientation have no more content.
        if (direction == Above || direction == Below) {
            if (orientation != Orientation.Vertical) return false
        } else if (direction == Left || direction == Right) {
            if (orientation != Orientation.Horizontal) return false
        } else if (direction != Before && direction != After) {
            // Any direction outside the six known ones throws IllegalStateException.
            error("Lazy list does not support beyond bounds layout for the specified direction")
        }
        // More items remain after the span's end (forward) or before its start (backward).
        if (if (isForwardDirection(direction)) span.end < itemCounts.itemCount - 1
            else span.start > 0
        ) {
            return true
        } else {
            return false
        }
    }

    fun isForwardDirection(direction: BeyondBoundsLayout.LayoutDirection): Boolean {
        // Wrapped in a lambda so the layout node is looked up only for Left and Right.
        var layoutDirectionFromFocus = { FocusNodeUtils.requireLayoutNode(this).layoutDirection }

        return when (direction) {
            // Before and After ignore both reverseLayout and the layout direction.
            Before -> false
            After -> true
            Above -> reverseLayout
            Below -> !reverseLayout
            // Horizontal directions also depend on the layout direction.
            Left -> when (layoutDirectionFromFocus()) {
                // Left in Ltr is forward only when reverseLayout is true; Rtl flips this, and
                // Right mirrors Left.
                LayoutDirection.Ltr -> reverseLayout
                LayoutDirection.Rtl -> !reverseLayout
            }
            Right -> when (layoutDirectionFromFocus()) {
                LayoutDirection.Ltr -> !reverseLayout
                LayoutDirection.Rtl -> reverseLayout
            }
            else -> error("Lazy list does not support beyond bounds layout for the specified direction")
        }
    }

    companion object {
        // Scope used when nothing can be laid out beyond the visible bounds.
        val NoMoreContentScope = object : BeyondBoundsScope {
            // Under this scope the block always sees no further content it could bring in.
            override val hasMoreContent: Boolean
                get() = false
        }
    }
}
