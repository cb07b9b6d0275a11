package app.ui.compose7

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

private val DialKeyRowGap = 12.dp

/**
 * The dial pad: the twelve "key" children in three columns and four rows (1-9, *, 0, #), then a
 * bottom row with "cost" in the left column, "call" in the middle and "delete" (when present) in
 * the right. Each child is centred in its third of the width; rows are as tall as their tallest
 * child, [DialKeyRowGap] apart.
 */
internal object DialKeysMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val keys = measurables.filter { it.layoutId == "key" }.map { it.measure(loose) }
        fun slot(id: String): Placeable? = measurables.firstOrNull { it.layoutId == id }?.measure(loose)
        val bottomRow = listOf(slot("cost"), slot("call"), slot("delete"))
        val rows = keys.chunked(3) + listOf(bottomRow)

        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else 3 * (keys.maxOfOrNull { it.width } ?: 0)
        val gap = DialKeyRowGap.roundToPx()
        val rowHeights = rows.map { row -> row.maxOfOrNull { it?.height ?: 0 } ?: 0 }
        val height = (rowHeights.sum() + gap * (rows.size - 1)).coerceIn(constraints.minHeight, constraints.maxHeight)
        val column = width / 3

        return layout(width, height) {
            var y = 0
            rows.forEachIndexed { r, row ->
                row.forEachIndexed { c, placeable ->
                    placeable?.placeRelative(
                        column * c + (column - placeable.width) / 2,
                        y + (rowHeights[r] - placeable.height) / 2
                    )
                }
                y += rowHeights[r] + gap
            }
        }
    }
}

/** The children one under another, each centred horizontally, the group centred in the box. */
internal object CenteredColumnMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val contentWidth = placeables.maxOfOrNull { it.width } ?: 0
        val contentHeight = placeables.sumOf { it.height }
        val width = contentWidth.coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = contentHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
        return layout(width, height) {
            var y = (height - contentHeight) / 2
            placeables.forEach {
                it.placeRelative((width - it.width) / 2, y)
                y += it.height
            }
        }
    }
}
