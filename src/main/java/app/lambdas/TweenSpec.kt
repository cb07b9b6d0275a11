/*
 * Holds the duration, delay and easing of a tween and builds its vectorized form from those three
 * values; equality and hashing use all three as well.
 */
package app.lambdas

class TweenSpec<T>(
    val duration: Int = 300,
    val delay: Int = 0,
    val easing: Easing = Easings.defaultEasing,
) : DurationBasedAnimationSpec<T> {
    override fun <V : AnimationVector> vectorize(
        converter: TwoWayConverter<T, V>,
    ): VectorizedDurationBasedSpec<V> =

            VectorizedTweenSpec(
                duration,
                delay,
                easing
            )

    override fun equals(other: Any?): Boolean {
        if (other is TweenSpec<*>) {
            return other.duration == duration &&
                    other.delay == delay &&
                    other.easing == easing
        }
        return false
    }

    override fun hashCode(): Int {
        // Equal specs still hash alike even though the fields are combined in a different order
        // than equals checks them, because the same three values feed both.
        var result = duration
        result = 31 * result + easing.hashCode()
        result = 31 * result + delay
        return result
    }

}
