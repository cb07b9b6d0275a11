package app.terms.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * The welcome screen's column: every child but the last is stacked and centred in the height above the last one,
 * which sits at the bottom, [bottomPadding] pixels (the navigation bar inset) above the bottom edge. Children are
 * centred horizontally and take the full max width and height.
 */
class BottomInsetMeasurePolicy(private val bottomPadding: Int) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(loose) }
        val bottom = placeables.lastOrNull()
        val stacked = placeables.dropLast(1)
        val bottomTop = height - bottomPadding - (bottom?.height ?: 0)
        val stackHeight = stacked.sumOf { it.height }
        return layout(width, height) {
            var y = ((bottomTop - stackHeight) / 2).coerceAtLeast(0)
            for (placeable in stacked) {
                placeable.placeRelative((width - placeable.width) / 2, y)
                y += placeable.height
            }
            bottom?.placeRelative((width - bottom.width) / 2, bottomTop)
        }
    }
}
