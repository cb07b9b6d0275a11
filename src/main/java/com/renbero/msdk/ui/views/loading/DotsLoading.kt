/*
 * Draws three circles in a row that bob up and down in a staggered wave. Each dot has a remembered
 * Animatable run by its own LaunchedEffect, and reading the values during composition redraws the
 * dots every frame.
 */
package com.renbero.msdk.ui.views.loading

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Ease
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

import com.renbero.msdk.ui.theme.SDKTheme

@Composable
fun DotsLoading(
  modifier: Modifier = Modifier,
  dotSize: Dp = 12.dp,
  color: Color = SDKTheme.colors.primary,
  spacing: Dp = 10.dp,
  topPadding: Dp = 24.dp,
) {
    // Times are in milliseconds; with Reverse, one full rise and fall takes 1400.
    val animationDuration = 700
    // Dots start at 0, 200 and 400 ms.
    val delayBetweenDots = 200

    // Animazione:
    // ogni punto sale da 0f a 1f e torna giù (Reverse) all'infinito,
    // con partenza scaglionata di delayBetweenDots per indice
    val animatables = listOf(
        remember { Animatable(0f) },
        remember { Animatable(0f) },
        remember { Animatable(0f) }
    )

    // The key is a remembered Animatable that stays the same instance, so each effect starts once
    // and recomposition does not restart it.
    animatables.forEachIndexed { index, anim ->
        LaunchedEffect(anim) {
            // Partenza scaglionata in base all'indice del punto
            delay(index * delayBetweenDots.toLong())
            anim.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        durationMillis = animationDuration
                        // Only the start keyframe is set, so each dot eases from 0 up to the 1f
                        // target over the 700 ms span.
                        0f at 0 using Ease
                    },
                    repeatMode = RepeatMode.Reverse
                )
            )
        }
    }

    val heights = animatables.map { it.value }
    val density = LocalDensity.current
    // Converted to pixels because graphicsLayer translation uses pixels; the highest lift equals
    // the top padding.
    val height = with(density) { topPadding.toPx() }

    Row(
        modifier = modifier.padding(top = topPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val lastIndex = heights.size - 1
        // At value 0.5 with the default 24dp padding, a dot is drawn 12dp higher; translation
        // changes drawing only, not layout.
        heights.forEachIndexed { index, heightValue ->
            Box(
                modifier = Modifier
                    .size(dotSize)
                    .graphicsLayer {
                        // Trasla verso l’alto lungo Y
                        translationY = -heightValue * height
                    }
                    .background(color, CircleShape)
            )
            // Spacers go only between dots, so the default row is 3×12 + 2×10 = 56dp wide.
            if (index != lastIndex) {
                // Spazio tra i punti
                Spacer(Modifier.width(spacing))
            }
        }
    }
}

@Preview
@Composable
fun DotsLoadingPreview() {
    DotsLoading()
}
