/*
 * Reports animator completion to a BooleanCallback, passing false when the animation ends and true
 * when it is cancelled, with start and repeat ignored.
 */
package com.synevik.library.utils.views.search_view

import android.animation.Animator
import m1.BooleanCallback

class TranslationUpAnimatorListener(
    private val callback: BooleanCallback
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        callback.invoke(false)
    }
    override fun onAnimationCancel(animation: Animator) {
        callback.invoke(true)
    }
    override fun onAnimationStart(animation: Animator) {}
}
