/*
 * Lays out a button and a search field side by side. The button is measured unconstrained, the
 * field gets the exact width left after the button, buttonSpacing and horizontalPadding, and the
 * field is centred vertically against the button. SearchLayoutPlacer then places the pair.
 */
package app.ui.search

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

object SearchMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {

        // The reported width is the incoming maximum width, whatever the children measure.
        val width = constraints.maxWidth

        /** ----- 1. Вимірюємо кнопку (без обмежень) */
        val first = measurables[0].measure(Constraints())

        /** ----- 2. Поле пошуку отримує усе, що залишилось */
        val startX = first.width + buttonSpacing.roundToPx()
        // Clamped at zero below, so when the button and gaps exceed the width the field is
        // measured at zero width. For example, width 360, button 44, spacing 8 and padding 20 give
        // 288.
        val availableWidth = width - startX - horizontalPadding.roundToPx()

        val secondConstraints = Constraints(
            minWidth = availableWidth.coerceAtLeast(0),
            maxWidth = availableWidth.coerceAtLeast(0)
        )
        val second = measurables[1].measure(secondConstraints)

        /** ----- 3. Центруємо поле пошуку по вертикалі відносно кнопки */
        val secondY = ((first.height - second.height) / 2f).roundToInt().coerceAtLeast(0)

        // With a 44 px button and a 20 px field, secondY is 12 and the height is max(44, 32) = 44;
        // a taller field gives secondY 0 and the field's height.
        val height = maxOf(first.height, second.height + secondY)

        return layout(
            width = width,
            height = height,
            placementBlock = SearchLayoutPlacer(startX, secondY, first, second),
        )
    }
}
