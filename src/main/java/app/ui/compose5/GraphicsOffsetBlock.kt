/*
 * Layer block that calls y with half the offset and e with the negated half.
 */
package app.ui.compose5

import J0.r0_2

class GraphicsOffsetBlock(
    val offset: Float,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val layer = p1 as r0_2
        layer.y(offset / 2f)
        layer.e(-offset / 2f)
    }
}
