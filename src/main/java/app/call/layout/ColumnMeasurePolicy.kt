/*
 * Measures every child without constraints and lays them out left to right with topPadding between
 * them, at a height equal to the tallest child.
 */
package app.call.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import com.velrato.feature_second_phone_call.calls.presentation.ui.topPadding

class ColumnMeasurePolicy() : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = measurables.map { it.measure(Constraints()) }
        val spacing = topPadding.roundToPx()
        
        // Total width is the children's widths plus one gap fewer than the count. For example,
        // three widths of 40 with spacing 8 give 136.
        val totalWidth = placeables.sumOf { it.width } + (spacing * (placeables.size - 1))
        // maxOf throws NoSuchElementException when there are no children.
        val maxHeight = placeables.maxOf { it.height }
        
        return layout(totalWidth, maxHeight, placementBlock = VerticalStackPlacer(ArrayList(placeables), spacing))
    }
}
