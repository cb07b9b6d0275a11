/*
 * Once the display timer ends, or is cancelled, since cancel also ends it, fades the message out
 * over 500 ms and then runs the toast's remaining actions.
 */
package app.swipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

class ToastShowListener(private val toast: ToastView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 500
            addUpdateListener(ToastAlphaListener(toast))
            addListener(ToastDismissListener(toast))
            start()
        }
    }
}
