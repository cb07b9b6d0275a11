/*
 * Draws a bitmap onto a draw scope's canvas through a matrix built from the canvas size. With
 * fillBounds set, the bitmap is scaled until it covers the canvas, and the overflow on one axis is
 * split evenly. Otherwise it is only shrunk when it is larger than the canvas, and then centred.
 * Drawing goes through the native canvas with the shared paint from PlanComponents.
 */
package app.ui.plan

import android.graphics.Bitmap
import android.graphics.Matrix
import drawscope.DrawScope
import graphics.CanvasWrapper
import math.FloatMath
import kotlin.math.min

class DrawBitmapBehindLambda(
    @JvmField val bitmap: Bitmap?,
    @JvmField val fillBounds: Boolean
) : Function1<DrawScope, Unit> {
    override fun invoke(p1: DrawScope) {
        // A null bitmap draws nothing.
        if (bitmap == null) return
        // The size is packed into a long: width in the high 32 bits, height in the low 32 bits.
        val canvasWidth = FloatMath.roundToInt(Float.fromBits((p1.getSize() shr 32).toInt()))
        val canvasHeight = FloatMath.roundToInt(Float.fromBits((p1.getSize() and 0xffffffffL).toInt()))
        val matrix: Matrix
        if (fillBounds) {
            // Scale to cover the whole canvas and centre the overflow.
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            matrix = Matrix()
            var scale = 1.0f
            var dx = 0.0f
            var dy = 0.0f
            // When the sizes already match, the matrix stays identity, with no scale and no shift.
            if (bitmapWidth != canvasWidth || bitmapHeight != canvasHeight) {
                // Cross-multiplying compares aspect ratios without division. A bitmap relatively
                // wider than the canvas is fitted to the canvas height and spills sideways.
                // Example: 200x100 on 100x100 gives 20000 > 10000, so scale 1.0 and dx = (100 -
                // 200) * 0.5 = -50.
                if (bitmapWidth * canvasHeight > canvasWidth * bitmapHeight) {
                    scale = canvasHeight.toFloat() / bitmapHeight
                    dx = (canvasWidth - bitmapWidth * scale) * 0.5f
                } else {
                    scale = canvasWidth.toFloat() / bitmapWidth
                    dy = (canvasHeight - bitmapHeight * scale) * 0.5f
                }
                matrix.setScale(scale, scale)
                // Offsets are snapped to whole pixels by adding 0.5 and truncating toward zero.
                matrix.postTranslate((dx + 0.5f).toInt().toFloat(), (dy + 0.5f).toInt().toFloat())
            }
        } else {
            // Only scale down, so the bitmap fits inside the canvas, and centre it.
            var bitmapWidth = bitmap.width
            var bitmapHeight = bitmap.height
            matrix = Matrix()
            var scale = 1.0f
            // A bitmap that fits on both axes keeps scale 1. Otherwise the smaller ratio makes
            // both sides fit. Example: 400x200 on 200x200 gives min(0.5, 1.0) = 0.5, which draws
            // at 200x100.
            if (bitmapWidth > canvasWidth || bitmapHeight > canvasHeight) {
                scale = min(
                  canvasWidth / bitmapWidth.toFloat(),
                  canvasHeight / bitmapHeight.toFloat()
                )
                bitmapWidth = (bitmapWidth.toFloat() * scale).toInt()
                bitmapHeight = (bitmapHeight.toFloat() * scale).toInt()
            }
            matrix.setScale(scale, scale)
            // Half the leftover space on each axis centres the bitmap, which is (0, 50) in the
            // example above.
            matrix.postTranslate(
              FloatMath.roundToInt((canvasWidth - bitmapWidth) * 0.5f).toFloat(),
              FloatMath.roundToInt((canvasHeight - bitmapHeight) * 0.5f).toFloat()
            )
        }
        CanvasWrapper.getNativeCanvas(p1.getDrawContext().getCanvas()).drawBitmap(bitmap, matrix, PlanComponents.sharedPaint)
    }

}
