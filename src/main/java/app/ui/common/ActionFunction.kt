/*
 * Wraps a lambda as a one-argument callback whose behaviour is picked by kind: it either rotates a
 * graphics layer or runs on a keyboard action.
 */
package app.ui.common

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.graphics.GraphicsLayerScope

class ActionFunction(
    val kind: Int,
    val block: () -> Any?
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            // A block value of 1 gives rotationX 0, and a value of 0 gives -90 degrees.
            0 -> {
                (p1 as GraphicsLayerScope).rotationX = ((block.invoke() as Number).toFloat() - 1.0f) * 90.0f
                return
            }
            else -> {
                p1 as KeyboardActionScope
                block.invoke()
                return
            }
        }
    }
}
