/*
 * Handles one drag value. When the lookup on dragState yields an entry, it records that entry's
 * position in the per-axis trackers, merges the entry into the stored animation, and saves the
 * resulting delta. It returns whether an entry was found.
 */
package app.lambdas3

import androidx.compose.foundation.gestures.i_2
import androidx.compose.foundation.gestures.p_2
import kotlin.jvm.internal.Ref

class DragStartLambda(
    private val dragState: i_2,
    private val lastAnimation: Ref.ObjectRef<Any?>,
    private val lastDelta: Ref.FloatRef,
    private val dragScope: p_2,
    private val consumed: Ref.BooleanRef
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val dragValue = p1 as Float
        val dragChannel = i_2.g(dragState.g)

        if (dragChannel != null) {
            // feed the event's position into the per-axis trackers
            val trackers = dragState.e
            val uptime = dragChannel.b
            val position = dragChannel.a
            // The high 32 bits go to the horizontal tracker and the low 32 bits to the vertical
            // one.
            trackers.horizontal.addPoint(uptime, Float.fromBits((position shr 32).toInt()))
            trackers.vertical.addPoint(uptime, Float.fromBits((position and 0xffffffffL).toInt()))

            val merged = (lastAnimation.element as i_2.a_2).a(dragChannel)
            lastAnimation.element = merged
            val delta = dragScope.i(dragScope.e(merged.a))
            lastDelta.element = delta
            // Set when the delta differs from dragValue beyond tolerance; 5 against 5 gives false.
            consumed.element = !Tolerance.isNearZero(delta - dragValue)
        }

        return dragChannel != null
    }
}
