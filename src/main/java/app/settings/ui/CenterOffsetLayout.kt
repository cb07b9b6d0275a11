package app.settings.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.Constraints
import com.velrato.feature_settings.presentation.ui.ItemSpacing
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.math.roundToInt

/** Places the child right of the horizontal center by the item spacing and lifts it by half its height. */
class CenterOffsetLayout(
    val placeable: Placeable,
    val constraints: Constraints,
) : Function1<PlacementScope, Unit> {
    override fun invoke(scope: PlacementScope) {
        val parentWidth = constraints.maxWidth
        // A maxWidth of 301 gives 150.5, which rounds to 151, and the spacing is added to that.
        val originX = (parentWidth / 2f).roundToInt()
        val offsetX = with(scope) { originX + ItemSpacing.roundToPx() }
        // A negative y puts the child's vertical middle on the top edge; a height of 25 gives -12.
        scope.place(placeable, offsetX, (-placeable.height) / 2, 0f)
    }
}
