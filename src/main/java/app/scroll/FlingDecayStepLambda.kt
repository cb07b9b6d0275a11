/*
 * Per-frame step of a fling: it scrolls by the part of the animation value not yet consumed and
 * reports the distance actually scrolled. It stops the animation when the scroll falls short or
 * b_2.d changes the value. The consumed FloatRef carries the running total across frames.
 */
package app.scroll

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class FlingDecayStepLambda(
    val target: Float,
    val consumed: Ref.FloatRef,
    val scope: ScrollScope,
    val onDelta: Function1<Float, Unit>,
) : Function1<AnimationScope, Unit> {
    override fun invoke(p1: AnimationScope) {
        val state = p1.valueState as MutableState<Float>
        val target = androidx.compose.foundation.gestures.snapping.b_2.d(state.value as Float, this.target)
        // For example, a target of 40 with 25 already consumed asks to scroll 15.
        val remaining = target - consumed.element
        var delta: Float
        try {
            delta = scope.scrollBy(remaining)
        } catch (cancel: CancellationException) {
            p1.cancelAnimation()
            delta = 0f
        }
        onDelta.invoke(delta)
        // A gap of more than half a unit means the scroll could not take the full amount.
        if (abs(remaining - delta) > 0.5f || target != (state.value as Float)) {
            p1.cancelAnimation()
        }
        // This is added after the scroll, so the next frame subtracts only what was really
        // scrolled.
        consumed.element += delta
    }
}
