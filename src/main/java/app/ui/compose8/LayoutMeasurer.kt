/*
 * Measures its one child with the incoming constraints and reports a width derived from minWidth
 * together with the child's b.
 */
package app.ui.compose8

import app.ui.compose3.PlaceableRunner
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.functions.Function3
import androidx.compose.ui.layout.Measurable

class LayoutMeasurer(val minWidth: Int) :
    Function3<androidx.compose.ui.layout.m_2, Measurable, Constraints, Any> {
    override fun invoke(p1: androidx.compose.ui.layout.m_2, p2: Measurable, p3: Constraints): Any {
        val placeable = p2.measure(p3.value)
        // If minWidth reaches maxWidth, placeable.a is used; otherwise minWidth is raised to the
        // constraints' minimum, for example minWidth 120 with bounds 200–400 gives 200.
        val width = Constraints.maxWidth(p3.value)
            .let { if (minWidth >= it) placeable.a else minWidth.coerceAtLeast(Constraints.minWidth(p3.value)) }
        return androidx.compose.ui.layout.m_2.p1(
            p1,
            width,
            placeable.b,
            PlaceableRunner(placeable, 1)
        )
    }
}
