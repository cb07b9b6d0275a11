/*
 * Draws a rounded background for a Compose drawBehind-style lambda. With useGradient set, it fills
 * the whole area with a gradient and paints a solid BorderColor rectangle inset on every side,
 * leaving a gradient band inset wide as a border. Otherwise it does one flat background fill.
 * width sets the corner radius.
 */
package app.ui.drawing

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.esim.theme.AppColors

class DrawBehindGradientLines(
    val width: Float,
    val inset: Float,
    val useGradient: Boolean
) : Function1<DrawScope, Unit> {
    override fun invoke(value: DrawScope) {
        // The same radius serves both axes and both rectangles.
        val radius = CornerRadius(this.width, this.width)
        if (this.useGradient) {
            // Gradient fill over the whole area, then a solid rect inset on every side.
            value.drawRoundRect(
                Brush.Companion.a(
                    listOf(
                        SelectedColor,
                        UnselectedColor
                    )
                ),
                cornerRadius = radius
            )
            // For example, a 100x40 area with inset 2 gives an inner rectangle at (2,2) sized
            // 96x36.
            value.drawRoundRect(
                BorderColor,
                Offset(this.inset, this.inset),
                Size(
                    value.size.width - (this.inset * 2),
                    value.size.height - (this.inset * 2)
                ),
                radius
            )
        } else {
            value.drawRoundRect(
                AppColors.Background,
                cornerRadius = radius
            )
        }
    }
}
