/*
 * Draws a 1.dp-high, full-width horizontal rule, either as a solid strip filled through a Spacer
 * background or as a dashed line drawn on a Canvas with a dash path effect. By default it is a
 * faint gray at 10 percent alpha.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun SDKDivider(color: Color = Color.Gray.copy(alpha = 0.1f), dashed: Boolean = false) {
    if(!dashed){
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = color, shape = RectangleShape)
        )
    } else {
        // Alternating 20-pixel dashes and 20-pixel gaps.
        val intervals = floatArrayOf(20f, 20f)
        // Starts 10 pixels into the pattern, so the line opens with a 10-pixel half dash.
        val phase = 10f
        val pathEffect = PathEffect.dashPathEffect(intervals, phase)

        Canvas(modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)) {
            // A stroke width of zero draws a one-pixel hairline along y = 0, at the top of the
            // 1.dp box.
            drawLine(
                color = color,
                start = Offset(0f, 0f),
                end = Offset(size.width, 0f),
                strokeWidth = 0f,
                pathEffect = pathEffect
            )
        }
    }
}
