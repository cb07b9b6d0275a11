/*
 * Fling behavior that builds a float animation state from the fling velocity and passes it,
 * together with the decay spec, to the helper b_2.b.
 */
package app.scroll

import app.lambdas.DecayAnimationSpec
import app.lambdas.DecayAnimationSpecs
import app.lambdas.FloatAnimationVector
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs
import kotlin.math.sign

class DecayFlingBehavior(
    val decaySpec: DecayAnimationSpec<Float>
) : FlingBehavior<Float, FloatAnimationVector> {
    override suspend fun ScrollScope.animateFling(initialVelocity: Float, velocity: Float, onDelta: Function1<Float, Unit>): FlingResult {
        val decayAnimationSpec = DecayAnimationSpecs.createAnimationState(0f, velocity, 28)
        // The first offset argument keeps initialVelocity's magnitude but takes velocity's sign.
        // For example, initialVelocity -120 with velocity 3 gives 120.
        return androidx.compose.foundation.gestures.snapping.b_2.b(
            this,
            sign(velocity) * abs(initialVelocity),
            initialVelocity,
            decayAnimationSpec,
            decaySpec,
            onDelta,
        )
    }
}
