/*
 * Describes an animation that repeats a duration-based animation with a repeat mode and a start
 * offset. Any inner animation of zero length is rejected at construction, and for a given
 * converter the spec becomes a vectorized repeatable spec built from the vectorized inner
 * animation.
 */
package app.lambdas

import androidx.compose.animation.core.RepeatMode

class RepeatableSpec<T>(
    val animation: DurationBasedAnimationSpec<T>,
    val repeatMode: RepeatMode,
    val initialStartOffset: Long,
) : AnimationSpec<T> {
    // Cannot be created without arguments.
    constructor() : this(throw NullPointerException(), RepeatMode.Restart, 0L)

    override fun <V : AnimationVector> vectorize(
        converter: TwoWayConverter<T, V>,
    ): VectorizedAnimationSpec<V> =

            VectorizedRepeatableSpec(
                animation.vectorize(converter),
                repeatMode,
                initialStartOffset
            )

    init {
        // A tween counts as zero-length only when both duration and delay are 0, so TweenSpec(0,
        // 0) is rejected while TweenSpec(0, 50) is allowed; keyframe specs are never rejected
        // here, and InstantSpec always is.
        val zeroDuration = when (animation) {
            is TweenSpec<*> -> animation.duration == 0 && animation.delay == 0
            is SnapSpec -> animation.delay == 0
            is KeyframesSpec -> false
            is SplineKeyframesSpec -> false
            else -> animation is InstantSpec
        }
        require(!zeroDuration) { "Animation to be infinitely repeated cannot have a 0-duration" }
    }

    /**
     * Equality compares the inner animation, the mode and the offset, the same three values that
     * hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RepeatableSpec<*>) {
            return other.animation == animation &&
                    other.repeatMode == repeatMode &&
                    other.initialStartOffset == initialStartOffset
        }
        return false
    }

    override fun hashCode(): Int {
        var result = animation.hashCode()
        result = 31 * result + repeatMode.hashCode()
        result = 31 * result + initialStartOffset.hashCode()
        return result
    }

}
