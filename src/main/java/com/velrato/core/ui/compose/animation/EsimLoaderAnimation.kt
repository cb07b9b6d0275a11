/*
 * Draws a ring loader made of four gradient arcs that rotate together while spin is true. A
 * remembered animatable repeatedly climbs from 0 to 1 on a linear cycle, and each draw pass turns
 * its current value into a rotation angle added to every segment's start. A separate helper maps a
 * value to its clamped position within a range.
 */
package com.velrato.core.ui.compose.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.rememberTextMeasurer

/**
 * Each entry gives a start offset in degrees and a signed sweep; the negative sweeps draw
 * counterclockwise, so two arcs run opposite to the other two.
 */
val spinnerSegments = listOf(
    SpinnerSegment(0f, -90f, Color(0xFF6030E0), Color(0xFF00E0A0)),
    SpinnerSegment(45f, -90f, Color(0xFF0010B0), Color(0xFF00C0F0)),
    SpinnerSegment(90f, 90f, Color(0xFF1030E0), Color(0xFF1080E0)),
    SpinnerSegment(135f, 90f, Color(0xFF00E0E0), Color(0xFF0050F0)),
)

class SpinnerSegment(
    val start: Float,
    val sweep: Float,
    val color1: Color,
    val color2: Color
)

@Composable
fun EsimLoaderAnimation(modifier: Modifier = Modifier, spin: Boolean = true) {
    // When spin turns false, the running effect is cancelled and the value stays where it stopped.
    val waveProgress = remember { Animatable(0f) }
    val textMeasurer = rememberTextMeasurer()

    LaunchedEffect(spin) {
        if (spin) {
            // Restart jumps back to 0 after each 3850 ms run, and 0 and 1 map to the same angle (0
            // and 360 degrees), so the jump is not visible.
            waveProgress.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(3850, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            )
        }
    }

    Spacer(
        modifier
            .drawBehind {
                // one full turn of the segments per animation cycle
                val spinnerAngle = 360f * waveProgress.value
                // The stroke is a tenth of the shorter side, so a 200 by 200 box gets a 20 px
                // stroke.
                val strokeWidth = size.minDimension / 10f

                for (segment in spinnerSegments) {
                    // The arc is inset by half the stroke so the stroke's outer edge meets the
                    // bounds; with a 20 px stroke, a 200 px box gets a 180 px oval drawn from
                    // offset 10.
                    drawArc(
                        brush = Brush.sweepGradient(listOf(segment.color1, segment.color2)),
                        startAngle = segment.start + spinnerAngle,
                        sweepAngle = segment.sweep,
                        useCenter = false,
                        topLeft = Offset(strokeWidth / 2f, strokeWidth / 2f),
                        size = Size(
                            size.width - strokeWidth,
                            size.height - strokeWidth
                        ),
                        style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                    )
                }
            }
    )
}

/** Position of [value] between [start] and [end], clamped to 0..1. */
fun progressBetween(value: Float, start: Float, end: Float): Float =
    ((value - start) / (end - start)).coerceIn(0f, 1f)
