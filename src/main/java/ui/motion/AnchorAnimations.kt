package ui.motion

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.c_2
import app.interaction.DragInteraction
import app.interaction.FocusInteraction
import app.interaction.HoverInteraction
import app.interaction.Interaction
import app.lambdas.CubicBezierEasing
import app.lambdas.Easings
import app.lambdas.TweenSpec
import app.units2.Dp

/*
 * Tween specs used when animating to a new target: [linearSpec] for an incoming interaction,
 * [slowSpec] and [fastSpec] after a previous one.
 */
private val standardEasing = CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f) // ease-in-out
private val linearSpec = TweenSpec<Dp>(120, easing = Easings.linear)
private val slowSpec = TweenSpec<Dp>(150, easing = standardEasing)
private val fastSpec = TweenSpec<Dp>(120, easing = standardEasing)

/**
 * Animates to [res] with a spec picked from the incoming interaction, or else from the previous one;
 * snaps when no spec applies.
 */
suspend fun Animatable<Dp, *>.animateToInteraction(
    res: Float,
    prevI: Interaction?,
    nextI: Interaction?
) {
    var animationSpec: TweenSpec<Dp>? = null
    // The incoming interaction takes priority; the previous one is consulted only when no new
    // interaction arrives.
    if (nextI != null) {
        when (nextI) {
            is c_2.b_2,
            is DragInteraction,
            is HoverInteraction,
            is FocusInteraction -> animationSpec = linearSpec
            else -> {}
        }
    } else if (prevI != null) {
        // On release, hover returns with the 120 ms curve; press, drag and focus use the 150 ms
        // curve.
        when (prevI) {
            is c_2.b_2,
            is DragInteraction -> animationSpec = slowSpec
            is HoverInteraction -> animationSpec = fastSpec
            is FocusInteraction -> animationSpec = slowSpec
            else -> {}
        }
    }
    val next = Dp(res)
    // With both interactions null, or of an unlisted type, no spec is set and the value jumps
    // straight to the target.
    if (animationSpec != null) animateTo(next, animationSpec = animationSpec)
    else snapTo(next)
}
