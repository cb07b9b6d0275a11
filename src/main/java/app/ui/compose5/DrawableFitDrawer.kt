/*
 * Draws a drawable scaled uniformly to fit inside the draw area and centred in it. Nothing is
 * drawn for a null drawable or for one without a positive intrinsic width and height. The drawable
 * keeps its intrinsic bounds while the native canvas is translated and scaled, and the canvas is
 * then restored so later drawing is unaffected.
 */
package app.ui.compose5

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import kotlin.math.min
import kotlin.math.roundToInt

class DrawableFitDrawer(
    private val drawable: Drawable?,
    private val snapToPixels: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val drawable = drawable ?: return
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) return
        val containerWidth = drawScope.size.width.roundToInt().toFloat()
        val containerHeight = drawScope.size.height.roundToInt().toFloat()
        // The smaller ratio wins. A 100×50 drawable in a 300×300 area gives min(3, 6) = 3, so it
        // is drawn 300×150 with a top offset of (300 - 150) / 2 = 75.
        val scale = min(
            containerWidth / intrinsicWidth.toFloat(),
            containerHeight / intrinsicHeight.toFloat()
        )
        val drawLeft = (containerWidth - intrinsicWidth * scale) * 0.5f
        val drawTop = (containerHeight - intrinsicHeight * scale) * 0.5f
        val snapLeft = if (snapToPixels) drawLeft.roundToInt().toFloat() else drawLeft
        val snapTop = if (snapToPixels) drawTop.roundToInt().toFloat() else drawTop

        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        val canvas = drawScope.drawContext.canvas.nativeCanvas
        val checkpoint = canvas.save()
        canvas.translate(snapLeft, snapTop)
        canvas.scale(scale, scale)
        drawable.draw(canvas)
        canvas.restoreToCount(checkpoint)
    }
}
