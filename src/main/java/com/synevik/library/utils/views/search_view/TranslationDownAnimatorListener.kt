/*
 * Turns an animator's end into callback(false) and its cancel into callback(true), while start and
 * repeat events are ignored.
 */
package com.synevik.library.utils.views.search_view

import android.animation.Animator
import m1.BooleanCallback

class TranslationDownAnimatorListener(
    private val callback: BooleanCallback
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        callback(false)
    }
    override fun onAnimationCancel(animation: Animator) {
        callback(true)
    }
    override fun onAnimationStart(animation: Animator) {}
}
