/*
 * Defines a Compose Shape for the plan image: a rectangle with three 4dp rounded corners and its
 * top-right corner cut off on a diagonal. All sizes are converted from dp to pixels with the
 * density passed in, so the corners and the cut keep the same dp size on any screen.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Traces one closed path clockwise from just right of the top-left corner. The top edge stops
 * topCutoffRadius short of the right edge, a diagonal drops angleCutoff down the right edge, and
 * arcs of cornerRadius round the other three corners. Example at density 2 on an 88x128 px box:
 * the top edge ends at 55.2 px, and the diagonal meets the right edge 29 px down.
 */
internal class TicketShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val cornerRadius = with(density) { 4.dp.toPx() }
        val topCutoffRadius = with(density) { 16.4f.dp.toPx() }
        val angleCutoff = with(density) { 14.5f.dp.toPx() }

        val path = Path().apply {
            // Start point
            moveTo(cornerRadius, 0f)

            // Top side (with cutoff)
            lineTo(size.width - topCutoffRadius, 0f)
            lineTo(size.width, angleCutoff)

            // Right side
            lineTo(size.width, size.height - cornerRadius)

            // Bottom-right corner
            arcTo(
                rect = Rect(
                    left = size.width - 2 * cornerRadius,
                    top = size.height - 2 * cornerRadius,
                    right = size.width,
                    bottom = size.height
                ),
                startAngleDegrees = 0f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // Bottom side
            lineTo(cornerRadius, size.height)

            // Bottom-left corner
            arcTo(
                rect = Rect(
                    left = 0f,
                    top = size.height - 2 * cornerRadius,
                    right = 2 * cornerRadius,
                    bottom = size.height
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // Left side
            lineTo(0f, cornerRadius)

            // Top-left corner
            arcTo(
                rect = Rect(
                    left = 0f,
                    top = 0f,
                    right = 2 * cornerRadius,
                    bottom = 2 * cornerRadius
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            // Each arc uses forceMoveTo false and so joins the line before it, and close() links
            // the top-left arc back to the start point.
            close()
        }

        return Outline.Generic(path)
    }
}
