package app.swipe

import android.animation.ValueAnimator
import android.view.View

class ToastUpdateListener(val v: View, val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Type 0 needs v to be a ToastView; any other type needs a b_2, or the cast throws.
        when (type) {
            0 -> (v as ToastView).messageView.alpha = animation.animatedValue as Float
            else -> {
                val target = v as com.google.android.exoplayer2.ui.b_2
                target.F = animation.animatedValue as Float
                target.invalidate(target.a)
            }
        }
    }
}
