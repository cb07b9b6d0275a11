/*
 * Feeds each animated Float into the toast message's alpha, so an animator that emits other types
 * makes the cast throw.
 */
package app.swipe

import android.animation.ValueAnimator

class ToastAlphaListener(
        private val toast: ToastView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        toast.messageView.alpha = animation.animatedValue as Float
    }
}
