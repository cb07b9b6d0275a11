/*
 * Draws a neon glow around the drawn area by stroking a rounded rectangle; only its half-opacity
 * sky-blue shadow is visible.
 */
package com.velrato.core.ui_compose.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/**
 * radius is in dp and sets both the corner radius and the shadow blur, so 8 yields 8 dp corners
 * and an 8 dp glow.
 */
fun ContentDrawScope.drawNeonStroke(radius: Float) {
    drawIntoCanvas { canvas ->
        val paint = Paint().apply {
            style = PaintingStyle.Stroke
            strokeWidth = 20f


            val neonColor = Color(0xFF54C7FC)
            this.asFrameworkPaint().apply {
                color = neonColor.copy(alpha = 0f).toArgb() // transparent stroke, only the shadow glow shows
                setShadowLayer(
                    radius.dp.toPx(),
                    0f,
                    0f,
                    neonColor.copy(alpha = 0.5f).toArgb()
                )
            }
        }
        // The rectangle spans the full draw size from the origin, so the centered stroke's glow
        // spreads both inside and outside the bounds.
        canvas.drawRoundRect(
            left = 0f,
            top = 0f,
            right = size.width,
            bottom = size.height,
            radiusX = radius.dp.toPx(),
            radiusY = radius.dp.toPx(),
            paint = paint
        )
    }
}
