/*
 * Applies a change chosen by kind: alpha read from a lambda, a vertical squash tied to a state
 * offset, or, for any other kind such as the secondary constructor's 2, a mutex unlock.
 */
package app.ui.common

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import kotlinx.coroutines.sync.Mutex
import l0.R0_2

class LayerFunction(
    val source: Any,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * The owner argument is ignored, and the mutex is released with a null owner.
     */
    constructor(mutex: Mutex, owner: Any?) : this(mutex, 2)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (p1 as GraphicsLayerScope).alpha = (source as () -> Number)
                    .invoke()
                    .toFloat()
                return
            }
            1 -> {
                val state = source as androidx.compose.material3.r_2
                val layer = p1 as GraphicsLayerScope
                val offset = (state.e.j as R0_2).d()
                val anchor = state.e.e().f()
                // How far the offset has passed the anchor
                val overflow = if (offset < anchor) anchor - offset else 0.0f
                // For example, height 100 and overflow 25 give scaleY 100/125 = 0.8, while no
                // overflow keeps 1.
                layer.scaleY = if (overflow > 0.0f) {
                    1 / ((layer.size.height + overflow) / layer.size.height)
                } else {
                    1.0f
                }
                // The top-centre origin keeps the layer's top edge fixed while it shrinks.
                layer.transformOrigin = TransformOrigin(0.5f, 0.0f)
                return
            }
            else -> {
                (source as Mutex)
                    .unlock(null)
                return
            }
        }
    }
}
