package app.menu

import J0.P_2

/** Draws a line along the top edge of the canvas, across its full width. */
class CanvasLineDrawer(
    @JvmField val color: Long,
    @JvmField val brush: P_2?
) : (L0.e_2) -> Unit {

    override fun invoke(scope: L0.e_2) {
        val start = I0.e_2.a(0.0f, 0.0f)
        // Both points have y 0, so the line runs from x 0 to the canvas width.
        val end = I0.e_2.a(I0.j_2.d(scope.c()), 0.0f)
        L0.e_2.h0(scope, color, start, end, 0.0f, 0, brush, 472)
    }
}
