/*
 * Measures a child at an exact size taken from a drawable: its intrinsic width, capped by the
 * width read from the constraints, with the height scaled by the same ratio; a null drawable gives
 * 0 by 0.
 */
package app.ui.compose6

import a1.y_2
import kotlin.jvm.functions.Function3
import android.graphics.drawable.Drawable
import androidx.compose.ui.layout.m_2
import app.layouts.PlacementBlock

class DrawableSizeMeasure(
    val drawable: Drawable?
) : Function3<m_2, y_2, z1.b_2, Any?> {
    // Sizes the content to the drawable, shrinking it to the max width while keeping its aspect ratio.
    override fun invoke(scope: m_2, measurable: y_2, constraints: z1.b_2): Any? {
        val intrinsicWidth = drawable?.intrinsicWidth ?: 0
        var intrinsicHeight = drawable?.intrinsicHeight ?: 0
        var width = z1.b_2.h(constraints.a)
        if (intrinsicWidth <= width) {
            width = intrinsicWidth
        }
        if (intrinsicWidth > 0 && width < intrinsicWidth) {
            // Example: a 200 by 100 drawable capped at 150 gives 100 * 150 / 200 = 75, and the
            // float result is truncated toward zero.
            intrinsicHeight = ((intrinsicHeight * width).toFloat() / intrinsicWidth).toInt()
        }
        if (!(intrinsicHeight >= 0 && width >= 0)) {
            z1.j_2.a("width and height must be >= 0")
        }
        val placeable = measurable.S(z1.c_2.h(width, width, intrinsicHeight, intrinsicHeight))
        return m_2.p1(scope, width, intrinsicHeight, PlacementBlock(placeable, 1))
    }
}
