/*
 * Fills the whole draw area with a single colour as a rounded rectangle whose corner radius on
 * both axes equals strokeWidth.
 */
package app.ui.drawing

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawBehindSolidColor(val color: Color, val strokeWidth: Float) :
    Function1<DrawScope, Unit> {
    override fun invoke(value: DrawScope) {
        value.drawRoundRect(
            this.color,
            cornerRadius = CornerRadius(strokeWidth, strokeWidth)
        )
    }
}
