/*
 * Holds three one-argument bodies chosen by arity. Branch 0 turns a drag event into a dragTo call
 * on an anchored draggable node. Branch 1 opens info for a ruler item whose index arrives as text.
 * The last branch finishes a Recomposer shutdown under its lock.
 */
package app.lambdas3

import androidx.compose.foundation.gestures.AnchoredDraggableNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Recomposer
import app.quavavo.RulerItem
import java.util.concurrent.CancellationException

class SwitchRecomposerFunction1(arity: Int, firstCapture: Any?, secondCapture: Any?) : Function1<Any?, Any?> {
    @JvmField val arity: Int = arity
    @JvmField val firstCapture: Any? = firstCapture
    @JvmField val secondCapture: Any? = secondCapture

    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                val node = firstCapture as AnchoredDraggableNode
                val dragScope = secondCapture as AnchorDragScope
                // The sign is flipped when node.D2() returns true, so the same gesture moves the
                // other way.
                val delta = I0.d_2.f((p1 as androidx.compose.foundation.gestures.f_2.b_2).a, if (node.D2()) -1.0f else 1.0f)
                // The packed delta holds two floats: vertical orientation reads the lower 32 bits,
                // any other orientation the upper 32.
                val newOffset = Float.fromBits((if (node.K == Orientation.Vertical) delta and 0xffffffffL else delta shr 32).toInt())
                AnchorDragScope.dragTo(dragScope, node.J.b(newOffset))
                return Unit
            }
            1 -> {
                val list = firstCapture as List<*>
                val onInfoClick = secondCapture as Function0<*>
                val it = p1 as String
                // Text that is not a number, or an index outside the list, is ignored. For
                // example, "2" with three items selects the last one.
                val position = it.toIntOrNull()
                if (position != null) {
                    val item = list.getOrNull(position) as RulerItem?
                    if (item != null && item.showInfo) {
                        onInfoClick.invoke()
                    }
                }
                return Unit
            }
            else -> {
                val recomposer = firstCapture as Recomposer
                val closeCause = secondCapture as Throwable?
                val cause = p1 as Throwable?
                synchronized(recomposer.c) {
                    // The new cause is attached only when both causes exist and it is not a
                    // cancellation.
                    if (closeCause != null && cause != null && cause !is CancellationException) {
                        Nl.e_2.a(closeCause, cause)
                    }
                    recomposer.e = closeCause
                    // Both updates happen under the same lock, so other code holding recomposer.c
                    // sees the stored cause and the ShutDown state together.
                    recomposer.u.k(null, Recomposer.State.ShutDown)
                }
                return Unit
            }
        }
    }
}
