/*
 * Paints a level track on the native canvas: a full-width rounded bar, an accent bar that runs up
 * to the selected level, and for each level a dot with its name above the bar and its discount
 * below. All positions come from the ChartLayout values and the canvas size. Dots at or before
 * selectedIndex use the thumb paint, and the selected level's texts use the selected label paint.
 */
package app.subscription.ui

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import userstatus.ui.LevelUiState

// Draws the level track with its progress part, one dot per level, the level name above and its discount below.
internal class LevelBarsDrawer(
    private val levels: List<LevelUiState>,
    private val style: ChartLayout,
    private val selectedIndex: Int,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Nothing is drawn for an empty list.
        if (levels.isEmpty()) return

        val canvas = drawScope.drawContext.canvas.nativeCanvas
        // The size is cut to whole pixels before any position is computed.
        val width = drawScope.size.width.toInt().toFloat()
        val height = drawScope.size.height.toInt().toFloat()
        val labelSpacing = style.labelSpacing
        val cy = height / 2f
        val barHeight = style.barWidth
        val barInset = style.barWidth
        val top = (height - barHeight) / 2f
        val bottom = (height + barHeight) / 2f
        val startX = barInset
        val endX = width - barInset
        val levelCount = levels.size
        val labelTop = cy - barHeight / 2f - labelSpacing
        val radius = barHeight / 2f

        canvas.drawRoundRect(
            startX,
            top,
            endX,
            bottom,
            radius,
            radius,
            style.axisPaint,
        )

        val circleRadius = style.labelPadding / 2f
        val doubleSpacing = style.barSpacing * 2f
        // Distance between dots; with a single level the divisor is held at 1. Example: width 300,
        // barWidth 10, barSpacing 5 and labelPadding 8 with four levels give (300 - 20 - 10 - 8) /
        // 3 ≈ 87.3.
        val stepWidth = (width - barInset * 2f - doubleSpacing - style.labelPadding) / (levels.size - 1).coerceAtLeast(1)
        // With those numbers and selectedIndex 1, the accent bar ends at 87.3 + 28 = 115.3, which
        // is past the selected dot's centre at 106.3.
        val progressEnd = selectedIndex * stepWidth + (doubleSpacing + startX + style.labelPadding)
        canvas.drawRoundRect(
            startX,
            top,
            progressEnd,
            bottom,
            radius,
            radius,
            style.accentPaint,
        )

        // Baseline for the discount text: below the centre by half of the spacing plus bar height,
        // and then one text size lower.
        val levelBottom = (labelSpacing + barHeight) / 2f + (style.labelTextSize + cy)
        levels.forEachIndexed { index, level ->
            val x = circleRadius + (index * stepWidth + (barInset + style.barSpacing))
            val paint = if (index == selectedIndex) style.selectedLabelPaint else style.labelPaint
            val name = level.name
            canvas.drawText(
                /* text = */ name,
                /* x = */ style.labelX(name, paint, x, index, levelCount),
                /* y = */ labelTop,
                /* paint = */ paint,
            )
            canvas.drawCircle(x, cy, circleRadius, if (index <= selectedIndex) style.thumbPaint else style.trackPaint)
            val discount = level.discountText
            canvas.drawText(
                /* text = */ discount,
                /* x = */ style.labelX(discount, paint, x, index, levelCount),
                /* y = */ levelBottom,
                /* paint = */ paint,
            )
        }
    }
}
