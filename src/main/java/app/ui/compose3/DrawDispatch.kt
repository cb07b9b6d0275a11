/*
 * Bundles three unrelated callbacks into one function object selected by kind, with first and
 * second holding captured values that each branch casts back to its own types. Kind 0 places a
 * layer-backed placeable at a pixel offset computed by an OffsetPxNode. Kind 1 draws content and
 * overlays a brush while a ControlState is pressed or focused. Every other kind passes a joined
 * tag and value string to a semantics call. Each branch returns Unit.
 */
package app.ui.compose3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import R.ControlState

class DrawDispatch(
    val kind: Int,
    val first: Any,
    val second: Any,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val node = first as OffsetPxNode
            val placeable = second as Placeable
            (input as Placeable.PlacementScope).run {
                val offset = node.offset(this).packedValue
                // The packed IntOffset keeps x in the high 32 bits and y in the low 32 bits.
                val x = (offset shr 32).toInt()
                val y = (0xFFFFFFFFL and offset).toInt()
                if (node.rtlAware) {
                    // placeRelativeWithLayer mirrors x in right-to-left layouts; placeWithLayer
                    // below does not.
                    placeable.placeRelativeWithLayer(x, y)
                } else {
                    placeable.placeWithLayer(x, y)
                }
            }
            Unit
        }
        1 -> {
            val col = first as ControlState
            val layerBrush = second as Brush
            (input as ContentDrawScope).apply {
                // Content is drawn first so the brush rectangle lands on top of it.
                drawContent()
                if ((col.isPressed as MutableState<Boolean>).value || (col.isFocused as MutableState<Boolean>).value) {
                    drawRect(layerBrush)
                }
            }
            Unit
        }
        else -> {
            val tag = first as String
            val value = second as String
            (input as SemanticsPropertyReceiver).apply {
                androidx.compose.ui.semantics.b_2.f(this, "$tag $value")
            }
            Unit
        }
    }
}
