package app.ui.screens

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/** Measures the keyboard keys at a fixed size and spreads them evenly over three columns and four rows. */
internal object GridMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val xPos = FloatArray(3)
        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight
        val keySize = KeyboardKeySize.roundToPx()
        val columnGap = KeyboardColumnGap.roundToPx()
        val rowGap = KeyboardRowGap.roundToPx()
        val columnGaps = columnGap * 2
        // Leftover width is split into four equal margins around and between the three columns.
        // Width 300, key 60 and gap 10 give 25.
        val marginX = (maxWidth - keySize * 3 - columnGaps) / 4.0f
        // Leftover height is split into five margins around the four rows.
        val marginY = (maxHeight - keySize * 4 - rowGap * 3) / 5.0f
        xPos[0] = marginX
        xPos[1] = 2 * marginX + keySize + columnGap
        xPos[2] = marginX * 3 + keySize * 2 + columnGaps
        val xLoc = xPos.asList().map { it.roundToInt() }
        val yLoc = (0 until 4).map { ((it + 1) * marginY + (keySize + rowGap) * it).roundToInt() }
        // Every key gets the same fixed square size, whatever its content asks for.
        val placeables = measurables.map { it.measure(Constraints.fixed(keySize, keySize)) }
        return layout(
            maxWidth,
            maxHeight,
        ) {
            // The digit keys fill three columns row by row, so index 4 goes to column 1, row 1.
            placeables.take(DigitKeys.size).forEachIndexed { i, p -> p.placeRelative(xLoc[i % 3], yLoc[i / 3]) }
            // The two keys after the digits share the fourth row. The last one uses place rather
            // than placeRelative, so it is not mirrored in right-to-left layouts.
            placeables[DigitKeys.size].placeRelative(xLoc[1], yLoc[3])
            placeables[DigitKeys.size + 1].place(xLoc[2], yLoc[3], 0f)
        }
    }
}
