package app.button

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

private val IconTextGap = 8.dp

/**
 * [ActionButton]'s layout: its first child (the icon) and second (the label) in one row, [IconTextGap] apart and
 * centred vertically; the label gets the width the icon leaves. The row is as wide as both, at least the minimum
 * width, and sits centred in it.
 */
object ActionButtonMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val icon = measurables[0].measure(loose)
        val gap = IconTextGap.roundToPx()
        val textMax = if (constraints.hasBoundedWidth) (constraints.maxWidth - icon.width - gap).coerceAtLeast(0) else Constraints.Infinity
        val text = measurables[1].measure(loose.copy(maxWidth = textMax))
        val contentWidth = icon.width + gap + text.width
        val width = contentWidth.coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = maxOf(icon.height, text.height).coerceIn(constraints.minHeight, constraints.maxHeight)
        val startX = (width - contentWidth) / 2
        return layout(width, height) {
            icon.placeRelative(startX, (height - icon.height) / 2)
            text.placeRelative(startX + icon.width + gap, (height - text.height) / 2)
        }
    }
}
