/*
 * Measures the child with the incoming constraints unchanged. Whenever the child is at least 1 px
 * wide and narrower than the maximum, it reports a width one pixel narrower, never below minWidth.
 * Placement goes through LayoutCollectionFunction.
 */
package app.ui.compose5

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.di.LayoutCollectionFunction

class WidthAdjustLayout : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {

        val placeable = measurable.measure(constraints)

        // For example, with max 400, a child of 250 reports 249, a child of 400 stays 400, and a
        // child of 0 stays 0.
        val needsAdjustment =
            placeable.width >= 1 && placeable.width < constraints.maxWidth

        val adjustedWidth =
            if (needsAdjustment) placeable.width - 1 else placeable.width

        return measureScope.layout(
            maxOf(constraints.minWidth, adjustedWidth),
            placeable.height
        ) {
            LayoutCollectionFunction(placeable, 2).invoke(this)
        }
    }
}
