/*
 * Measures a two-child layout whose width is the incoming maximum width and whose height is the
 * first child's height. TwoPlaceableLayoutLambda then pins the second child to the first child's
 * bottom-right corner.
 */
package app.ui.plan

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.units2.ConstraintsFactory
import layout.LayoutMeasureResult
import androidx.compose.ui.layout.Measurable
import layout.MeasurePolicy

object EditContactMeasurePolicy : MeasurePolicy {
    override fun measure(measureScope: MeasureScope, measurables: List<Measurable>, constraints: Long): LayoutMeasureResult {
        val width = Constraints.maxWidth(constraints)
        val background = measurables[0].measure(ConstraintsFactory.create(0, width, 0, 0, 13))
        // Children are read by index, so this policy expects at least two measurables.
        val trailing = measurables[1].measure(ConstraintsFactory.create(0, width, 0, 0, 13))
        return MeasureScope.p1(measureScope, width, background.height, TwoPlaceableLayoutLambda(background, trailing, width))
    }

}
