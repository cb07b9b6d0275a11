/*
 * On each animation frame, turns the animated value into the increment since the last frame and
 * gives it to the drag state. The animation is cancelled when part of the increment goes
 * unconsumed or when onDelta returns true.
 */
package app.lambdas3

import androidx.compose.foundation.gestures.i_2
import animation.AnimationStep
import kotlin.jvm.internal.Ref
import state.ObservableValue

class DragDeltaLambda(
    private val totalDelta: Ref.FloatRef,
    private val dragState: i_2, private val animationState: DeltaScope,
    private val onDelta: DragStartLambda
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as AnimationStep

        // totalDelta holds the amount already applied, so a value of 30 after a total of 20 gives
        // an increment of 10.
        val delta = ((scope.currentValue as ObservableValue<*>).value as Number).toFloat() - totalDelta.element

        if (!Tolerance.isNearZero(delta)) {
            // A non-zero remainder cancels the animation before totalDelta advances.
            val remainingDelta = delta - dragState.e(animationState, delta)
            val shouldStopPropagation = Tolerance.isNearZero(remainingDelta)
            if (!shouldStopPropagation) {
                scope.cancelAnimation()
                return Unit
            }
            totalDelta.element += delta
        }

        val shouldCancelAnimation = onDelta.invoke(totalDelta.element)
        if (shouldCancelAnimation as Boolean)
            scope.cancelAnimation()
        return Unit
    }
}
