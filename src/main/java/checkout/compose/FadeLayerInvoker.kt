/*
 * Passes alpha to two layer calls, and 1f if visible else 0f, with 0f, to a third.
 */
package checkout.compose

import F9.h_2
import J0.r0_2

class FadeLayerInvoker(
    val alpha: Float,
    val visible: Boolean
) : Function1<r0_2, Unit> {
    override fun invoke(layer: r0_2) {
        layer.m(alpha)
        layer.v(alpha)
        layer.u0(h_2.a(if (visible) 1f else 0f, 0f))
    }
}
