/*
 * Defines paired horizontal slide transitions for forward and backward navigation, with enter and
 * exit both running 700 ms.
 */
package com.velrato.core.ui_compose.ui

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

object Animations {
    /**
     * Forward: incoming content starts a sixth of its width to the right, and outgoing content
     * drifts a seventh to the left.
     */
    val forwardTransition: ContentTransform =
        slideInHorizontally(animationSpec = tween(700), initialOffsetX = { it / 6 }) togetherWith
            slideOutHorizontally(animationSpec = tween(700), targetOffsetX = { -it / 7 })

    /**
     * Mirrors forward: incoming content enters from an eighth of its width to the left and exits a
     * sixth to the right; a 1080 px width gives -135 and 180.
     */
    val backwardTransition: ContentTransform =
        slideInHorizontally(animationSpec = tween(700), initialOffsetX = { -it / 8 }) togetherWith
            slideOutHorizontally(animationSpec = tween(700), targetOffsetX = { it / 6 })
}
