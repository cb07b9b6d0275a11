/*
 * Suspends while the given animatable runs from its current value to 1 over five seconds with
 * fast-out-slow-in easing, then returns.
 */
package com.velrato.core.ui.compose.animation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateWave(animatable: Animatable<Float, AnimationVector1D>) =
    animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(5000, easing = FastOutSlowInEasing)
    )
