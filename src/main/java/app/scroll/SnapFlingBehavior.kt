/*
 * Fling behavior that builds a float animation state from the fling velocity and passes it, along
 * with the animation spec, to the helper b_2.a. Unlike the decay variant, it passes
 * initialVelocity unchanged.
 */
package app.scroll

import app.lambdas.DecayAnimationSpecs
import app.lambdas.FloatAnimationSpec
import app.lambdas.FloatAnimationVector
import androidx.compose.foundation.gestures.ScrollScope

class SnapFlingBehavior(
    val animationSpec: FloatAnimationSpec<Float>
) : FlingBehavior<Float, FloatAnimationVector> {
    override suspend fun ScrollScope.animateFling(initialVelocity: Float, velocity: Float, onDelta: Function1<Float, Unit>): FlingResult {
        val decayAnimationSpec = DecayAnimationSpecs.createAnimationState(0f, velocity, 28)
        return androidx.compose.foundation.gestures.snapping.b_2.a(
            this, initialVelocity, decayAnimationSpec, animationSpec, onDelta
        )
    }
}
