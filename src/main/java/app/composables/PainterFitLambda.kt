/*
 * Draws a painter scaled to fit the draw area with aspect ratio kept, centred horizontally inside
 * a padding inset on the left and right and centred vertically across the full height. Sizes are
 * packed longs: float bits of the width in the high 32 bits and of the height in the low 32 bits.
 * The canvas is translated to the computed offset, the painter draws at the fitted size with the
 * colour filter, and the translation is undone.
 */
package app.composables

import androidx.compose.ui.graphics.painter.Painter
import app.drawing.DrawScope
import app.graphics.ColorFilter
import app.math.FloatMath

class PainterFitLambda(val paddingValue: Float, val painterRef: Painter, val modifierRef: ColorFilter) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val colorFilter = modifierRef
        val scope = p1 as DrawScope
        val paddingPx = scope.toPx(paddingValue)
        val widthBits = (scope.size() shr 32).toInt()
        val scaleFactor = Float.fromBits(widthBits)
        // Padding is removed from both sides horizontally only. The height is not inset.
        val innerSize = scaleFactor - 2 * paddingPx

        val painter = painterRef
        val intrinsicWidth = painter.i()
        val intrinsicWidthBits = (intrinsicWidth shr 32).toInt()
        val imageWidth = FloatMath.rounded(Float.fromBits(intrinsicWidthBits))

        val intrinsicHeight = painter.i()
        val intrinsicHeightBits = (intrinsicHeight and 0xFFFFFFFFL).toInt()
        val imageHeight = FloatMath.rounded(Float.fromBits(intrinsicHeightBits))

        val heightBits = (scope.size() and 0xFFFFFFFFL).toInt()
        val containerHeight = Float.fromBits(heightBits)

        // Example: width 100 and padding 10 give an inner width of 80. With a 40x20 image and a
        // container height of 60, the scale is min(2, 3) = 2, so the drawn size is 80x40. The
        // offsets are x = 10 + 0 = 10 and y = (60 - 40) / 2 = 10.
        val minScaleFactor = Math.min(innerSize / imageWidth, containerHeight / imageHeight)

        val drawSizeWidth = (imageWidth * minScaleFactor).toRawBits().toLong()
        val drawSizeHeight = ((imageHeight * minScaleFactor).toRawBits().toLong() and 0xFFFFFFFFL)
        val drawSize = (drawSizeWidth shl 32) or drawSizeHeight

        val offsetX = paddingPx + (innerSize - Float.fromBits((drawSize shr 32).toInt())) / 2.0f
        val offsetY = (Float.fromBits((scope.size() and 0xFFFFFFFFL).toInt()) - Float.fromBits((drawSize and 0xFFFFFFFFL).toInt())) / 2.0f

        scope.drawContext().transform.translate(offsetX, offsetY)

        // Undoing the translation in finally restores the canvas transform even if drawing throws.
        try {
            Painter.h(painter, scope, drawSize, colorFilter, 2)
        } finally {
            scope.drawContext().transform.translate(-offsetX, -offsetY)
        }

        return Unit
    }
}
