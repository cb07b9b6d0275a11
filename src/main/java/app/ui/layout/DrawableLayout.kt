package app.ui.layout

import android.graphics.drawable.Drawable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * A layout that sizes itself to the drawable's aspect ratio if [keepAspectRatio] == true,
 * and then places `child` to fill that layout.
 */
class DrawableLayout(
    private val drawable: Drawable?,
    private val keepAspectRatio: Boolean
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        boxScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Width always takes the full maximum the parent allows.
        val layoutWidth = constraints.maxWidth
        val intrinsicWidth: Int = drawable?.intrinsicWidth ?: 0
        // Without aspect ratio this intrinsic height is used as is; a null drawable gives 0.
        var layoutHeight = drawable?.intrinsicHeight ?: 0

        // If we keep aspect ratio, compute the layoutHeight based on the drawable's aspect ratio
        if (keepAspectRatio) {
            // Avoid dividing by zero - if intrinsicWidth is not positive, set layoutHeight = 0
            layoutHeight = if (intrinsicWidth > 0) {
                (layoutHeight.toFloat() / intrinsicWidth * layoutWidth).toInt()
            } else {
                0
            }
        }

        // Measure child with exact width/height
        val squareConstraints = Constraints.fixed(layoutWidth, layoutHeight)
        // Fixed constraints force the child to exactly fill this layout, whatever size it would
        // prefer.
        val childPlaceable = measurable.measure(squareConstraints)

        // Report our size back to the parent
        return boxScope.layout(layoutWidth, layoutHeight) {
            // Place child at (0,0)
            childPlaceable.place(0, 0)
        }
    }
}
