/*
 * Builds a SIM-card outline for Compose: a rectangle with a diagonal cut across its top-right
 * corner and the other three corners rounded. createOutline runs each time the shape is needed at
 * a given size. It converts the fixed 4 dp radius and 8 dp cut to pixels with the current density
 * and returns the traced path as a generic outline, usable for clipping, backgrounds or borders.
 */
package com.velrato.core.ui_compose.ui_compose

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class SimCardShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val shapeWidth = size.width
        val shapeHeight = size.height
        // Both sizes are absolute rather than proportional, so the corners look the same on any
        // card size; at density 2 they become 8 px and 16 px.
        val cornerRadius = with(density) { 4.dp.toPx() }
        val cutSize = with(density) { 8.dp.toPx() }

        val path = Path().apply {
            // Начинаем с верхнего левого угла (после скругления)
            moveTo(cornerRadius, 0f)

            // Верхняя часть с вырезом справа
            lineTo(shapeWidth - cutSize, 0f)
            // The diagonal replaces the top-right corner, so no arc is drawn there, and the path
            // runs clockwise in screen coordinates.
            lineTo(shapeWidth, cutSize)
            // Stopping cornerRadius above the bottom leaves room for the arc. Each arc sits in a
            // square twice the radius wide, in its corner. Angle 0 points right and angles grow
            // clockwise, so sweeping from 0 to 90 runs from the right side down to the bottom
            // edge.
            lineTo(shapeWidth, shapeHeight - cornerRadius)

            // Правый нижний угол
            arcTo(
                rect = Rect(
                    left = shapeWidth - cornerRadius * 2,
                    top = shapeHeight - cornerRadius * 2,
                    right = shapeWidth,
                    bottom = shapeHeight
                ),
                startAngleDegrees = 0f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // Нижняя часть
            lineTo(cornerRadius, shapeHeight)

            // Левый нижний угол
            arcTo(
                rect = Rect(
                    left = 0f,
                    top = shapeHeight - cornerRadius * 2,
                    right = cornerRadius * 2,
                    bottom = shapeHeight
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // Левая часть
            lineTo(0f, cornerRadius)

            // Левый верхний угол
            arcTo(
                rect = Rect(
                    left = 0f,
                    top = 0f,
                    right = cornerRadius * 2,
                    bottom = cornerRadius * 2
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // The top-left arc ends at (cornerRadius, 0), the start point, so close only seals the
            // contour.
            close()
        }

        // A generic outline is used because the cut corner cannot be expressed as a rounded
        // rectangle.
        return Outline.Generic(path)
    }
}
