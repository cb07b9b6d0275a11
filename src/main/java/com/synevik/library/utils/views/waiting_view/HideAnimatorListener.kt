/*
 * An animator listener whose start, repeat and cancel callbacks do nothing, so only an animation's
 * end has an effect.
 */
package com.synevik.library.utils.views.waiting_view

import android.animation.Animator

internal class HideAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) = throw NullPointerException()
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) = Unit
}
