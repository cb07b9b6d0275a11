/*
 * Per-frame step of an animation toward a fixed target. While the animation value stays below the
 * target in magnitude, it passes the unconsumed part to b_2.c and records that value as consumed.
 * Once the value reaches the target, it passes the gap to the result of b_2.d instead, then
 * cancels.
 */
package app.scroll

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class FlingStepLambda(
    val target: Float,
    val consumed: Ref.FloatRef,
    val scope: ScrollScope,
    val onDelta: Function1<Float, Unit>,
) : Function1<AnimationScope, Unit> {
    override fun invoke(p1: AnimationScope) {
        val state = p1.valueState as MutableState<Float>
        val absTancos = abs(state.value as Float)
        val absTarget = abs(target)
        // Magnitudes are compared, so flings in either direction work. For example, a value of
        // -130 against a target of -120 counts as reached.
        if (absTancos >= absTarget) {
            val snapped = androidx.compose.foundation.gestures.snapping.b_2.d(state.value as Float, target)
            androidx.compose.foundation.gestures.snapping.b_2.c(p1, scope, onDelta, snapped - consumed.element)
            p1.cancelAnimation()
            // consumed is set to the snapped value, matching the delta just passed.
            consumed.element = snapped
        } else {
            androidx.compose.foundation.gestures.snapping.b_2.c(
                p1,
                scope,
                onDelta,
                (state.value as Float) - consumed.element
            )
            // The next frame's delta is measured from this value.
            consumed.element = state.value as Float
        }
    }
}
