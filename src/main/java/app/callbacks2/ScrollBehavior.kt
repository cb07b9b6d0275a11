package app.callbacks2

import geometry.OffsetMath
import render.ModifierNode

/**
 * Behavior that takes part in consuming scroll deltas and flings.
 */
interface ScrollBehavior {
    fun canScroll(): Boolean

    fun scrollBy(available: Long, consumeHorizontally: Int, consumeVertically: (OffsetMath) -> OffsetMath): Long

    /**
     * Creates the modifier node for this behavior; by default an empty node.
     */
    fun createNode(): ModifierNode = DefaultScrollNode()

    /**
     * Suspends, so it must be called from a coroutine. Block receives two Float values.
     */
    suspend fun fling(velocity: Long, block: (Float, Float) -> Unit): Long
}
