/*
 * Measures every child with constraints rebuilt from the incoming ones by z1.b_2.a, then passes
 * the two sizes read through z1.b_2.h and z1.b_2.g, together with a LayoutPlacer holding the
 * measured children, to MeasureScope.p1.
 */
package app.compose.bridge

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

internal class CenteredLayoutMeasurePolicy : a1.z_2 {
    override fun h(
        scope: MeasureScope,
        measurables: List<a1.y_2>,
        constraints: Long
    ): a1.A_2 {
        // Children are measured with the minimum size relaxed to zero
        val placeables = measurables.mapTo(ArrayList<Placeable>(measurables.size)) {
            it.S(z1.b_2.a(constraints, 0, 0, 0, 0, 10))
        }
        val maxWidth = z1.b_2.h(constraints)
        val maxHeight = z1.b_2.g(constraints)

        return MeasureScope.p1(scope, maxWidth, maxHeight, LayoutPlacer(placeables, maxWidth, maxHeight))
    }

    /**
     * One shared instance; CenteredBox stores it in the composer on its first pass and reads the
     * same object back afterwards.
     */
    companion object {
        @JvmField
        val instance = CenteredLayoutMeasurePolicy()
    }
}
