/*
 * When the fade-out animator ends, runs the toast's queued actions and then clears them.
 */
package app.swipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ToastDismissListener(private val toast: ToastView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        toast.runAndClearActions()
    }
}
