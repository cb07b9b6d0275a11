/*
 * Draws one shimmer bar: a full-width spacer of height barHeight filled with a diagonal linear
 * gradient. A Surface clips it to rounded corners, and a padded column wraps it. Callers animate
 * width and height, which here are pixel offsets rather than sizes, to slide the highlight.
 */
package com.renbero.msdk.ui.views.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

import com.renbero.msdk.ui.theme.SDKTheme

@Composable
fun ShimmerItem(
    width : Float, height : Float,
    barHeight : Dp, padding : Dp, cornerRadius: Dp ) {
    // The gradient spans 250 px on each axis and ends at (width, height), with the highlight
    // colour in the middle. Beyond its ends the default clamp mode repeats the divider colour, so
    // at width = height = 0 the whole bar shows plain background.
    val gradient = Brush.linearGradient(
        start = Offset(width - 250f, height - 250f),
        end = Offset(width, height),
        colorStops = arrayOf(
            0.0f to SDKTheme.colors.divider,
            0.5f to SDKTheme.colors.background,
            1.0f to SDKTheme.colors.divider,
        )
    )

    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .padding(padding),
    ) {
        Surface(
            shape = RoundedCornerShape(cornerRadius)
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(barHeight)
                    .background(brush = gradient)
            )
        }
    }
}
