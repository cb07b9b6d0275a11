package app.call.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.velrato.feature_second_phone_call.calls.presentation.ui.centerOffset

/*
 * The keypad's metrics (dp) as app.compose.bridge.PlanDetailsComponents holds them (iconSize 75, cornerRadius 28,
 * spacing 15, floats there): that R8-merged object of lowered keypad composables stays out of the build.
 */
private val KeySize = 75.dp
private val KeyColumnGap = 28.dp
private val KeyRowGap = 15.dp

object KeypadMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val maxWidth = constraints.maxWidth
        // Keys are measured unbounded, so the incoming constraints limit none of them.
        val placeables = measurables.map { it.measure(Constraints()) }
        val iconSize = KeySize.roundToPx()
        val columnGap = KeyColumnGap.roundToPx()
        val rowGap = KeyRowGap.roundToPx()
        // Three icons plus two columnGap widths. For example, iconSize 60 and columnGap 8 give 196.
        val gridWidth = (iconSize * 3) + (columnGap * 2)
        val startX = 0.centerOffset(maxWidth, gridWidth)
        
        // Height reserves four rows and three gaps. For example, 4 × 60 + 3 × 10 = 270.
        return layout(
            maxWidth,
            (rowGap * 3) + (iconSize * 4),
            placementBlock = KeypadGridPlacer(ArrayList(placeables), startX, iconSize, columnGap, rowGap)
        )
    }
}
