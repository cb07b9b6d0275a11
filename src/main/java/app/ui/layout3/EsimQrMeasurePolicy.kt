package app.ui.layout3

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import kotlin.math.min

/**
 * The QR screen's layout, one slot per content in EsimQrScreen's order: title, QR code, icon,
 * button, trailing spacer. Top to bottom: the title, the QR code square (at most qrCodeSize, inside
 * contentPadding) with the icon centred on it, then the button; the spacer takes what is left down
 * to [availableHeight] (px), the height the screen has above the navigation bar.
 */
class EsimQrMeasurePolicy(private val availableHeight: Int) : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(measurables: List<List<Measurable>>, constraints: Constraints): MeasureResult {
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else qrCodeSize.roundToPx() + 2 * contentPadding.roundToPx()
        val innerWidth = max(width - 2 * contentPadding.roundToPx(), 0)
        val looseWidth = Constraints(maxWidth = innerWidth)

        val titles = measurables[0].map { it.measure(looseWidth) }
        val qrSide = min(qrCodeSize.roundToPx(), innerWidth)
        val codes = measurables[1].map { it.measure(Constraints.fixed(qrSide, qrSide)) }
        val iconSide = min(iconSize.roundToPx(), qrSide)
        val icons = measurables[2].map { it.measure(Constraints.fixed(iconSide, iconSide)) }
        val buttons = measurables[3].map { it.measure(looseWidth) }

        val titleHeight = titles.maxOfOrNull { it.height } ?: 0
        val codeTop = titleHeight + largeSpacing.roundToPx()
        val buttonTop = codeTop + qrSide + smallSpacing.roundToPx()
        val contentHeight = buttonTop + (buttons.maxOfOrNull { it.height } ?: 0)

        var height = max(contentHeight, availableHeight)
        if (constraints.hasBoundedHeight) height = min(height, constraints.maxHeight)
        height = max(height, constraints.minHeight)
        val spacers = measurables[4].map { it.measure(Constraints.fixed(width, max(height - contentHeight, 0))) }

        return layout(width, height) {
            titles.forEach { it.place(centredX(width, it), 0) }
            codes.forEach { it.place(centredX(width, it), codeTop) }
            icons.forEach { it.place(centredX(width, it), codeTop + (qrSide - it.height) / 2) }
            buttons.forEach { it.place(centredX(width, it), buttonTop) }
            spacers.forEach { it.place(0, contentHeight) }
        }
    }

    private fun centredX(width: Int, placeable: Placeable): Int = (width - placeable.width) / 2
}
