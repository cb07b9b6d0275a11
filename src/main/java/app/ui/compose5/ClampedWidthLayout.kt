/*
 * Forces the child to a single width, which is size clamped into the parent's min and max width.
 * The child keeps its own height, and the layout takes the measured child's size. Placement goes
 * through ToastLayoutFunction.
 */
package app.ui.compose5

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.di.ToastLayoutFunction

class ClampedWidthLayout(private val size: Int) :
    (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {

        val minWidth = constraints.minWidth
        val maxWidth = constraints.maxWidth

        // Both bounds get the same value, so the width is fixed. For example, size 300 within
        // 0..200 gives 200, and size 50 within 100..400 gives 100.
        val constrainedMinWidth = size.coerceIn(minWidth, maxWidth)
        val constrainedMaxWidth = size.coerceIn(minWidth, maxWidth)

        val childConstraints = constraints.copy(
            minWidth = constrainedMinWidth,
            maxWidth = constrainedMaxWidth
        )

        val placeable = measurable.measure(childConstraints)

        return measureScope.layout(
            placeable.width,
            placeable.height
        ) {
            ToastLayoutFunction(placeable, 2).invoke(this)
        }
    }
}
