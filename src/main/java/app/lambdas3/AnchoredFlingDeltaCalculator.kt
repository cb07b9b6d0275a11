/*
 * Picks the anchor a fling should settle on and returns the distance left to reach it. snapOffset
 * reads the holder's offset and anchors: a zero input takes the nearest anchor, an input at least
 * as large as offsetProvider's value takes the next anchor in that direction, and a smaller one
 * lets deltaFunction set a positional threshold between the two neighbouring anchors.
 * approachOffset contributes nothing.
 */
package app.lambdas3

import app.scroll.ScrollFlingCalculator
import kotlin.math.abs

class AnchoredFlingDeltaCalculator(
    @JvmField val anchors: AnchorsHolder<Any?>,
    @JvmField val deltaFunction: Function1<Float, Float>,
    @JvmField val offsetProvider: SwitchFunction0
) : ScrollFlingCalculator {

    override fun snapOffset(offset: Float): Float {
        val holder = this.anchors
        val currentOffset = holder.requireOffset()
        val dragAnchors = holder.currentAnchors()
        if (currentOffset.isNaN()) {
            throw IllegalArgumentException("The offset provided to computeTarget must not be NaN.")
        }
        val moving = abs(offset) > 0.0f
        val forward = moving && offset > 0.0f
        var target: Any?
        if (!moving) {
            target = dragAnchors.closestAnchor(currentOffset)!!
        } else if (abs(offset) >= abs((offsetProvider.invoke() as Number).toFloat())) {
            target = dragAnchors.closestAnchorInDirection(currentOffset, forward)!!
        } else {
            target = dragAnchors.closestAnchorInDirection(currentOffset, false)!!
            val lowerPosition = dragAnchors.positionOf(target)
            val upper = dragAnchors.closestAnchorInDirection(currentOffset, true)!!
            val upperPosition = dragAnchors.positionOf(upper)
            // Example: neighbours at 0 and 100 with a threshold of 50. Forward from 30, it is 30
            // past the lower anchor, which is under 50, so the target stays at 0. Backward from
            // 80, it is 20 short of 100, also under 50, so the target becomes 100.
            val threshold = abs(deltaFunction.invoke(abs(lowerPosition - upperPosition)).toFloat())
            // Below the velocity threshold the positional threshold decides between the two neighbours.
            val passed = abs((if (!forward) upperPosition else lowerPosition) - currentOffset) >= threshold
            if (passed) {
                if (forward) {
                    target = upper
                }
            } else {
                if (!forward) {
                    target = upper
                }
            }
        }
        // The result is signed, so a target at 100 from an offset of 30 gives 70.
        return holder.currentAnchors().positionOf(target) - currentOffset
    }

    override fun approachOffset(offset: Float, velocity: Float): Float {
        return 0.0f
    }
}
