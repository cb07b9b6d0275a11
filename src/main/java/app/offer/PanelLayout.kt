/*
 * Measures one child against constraints rebuilt from four values read out of the incoming
 * constraints. It returns a layout result sized from the placeable's b and a fields, placed
 * through I.K_2.
 */
package app.offer

import androidx.compose.ui.layout.MeasureScope

class PanelLayout : am.n_2 {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val scope = p1 as MeasureScope
        val measurable = p2 as a1.y_2
        val constraints = p3 as z1.b_2
        val placeable = measurable.S(
            z1.c_2.a(
                z1.b_2.i(constraints.a),
                z1.b_2.g(constraints.a),
                z1.b_2.j(constraints.a),
                z1.b_2.h(constraints.a)
            )
        )
        return MeasureScope.p1(scope, placeable.b, placeable.a, I.K_2(placeable, 1))
    }
}
