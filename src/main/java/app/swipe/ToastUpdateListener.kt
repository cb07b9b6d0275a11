package app.swipe

import android.animation.ValueAnimator
import android.view.View

class ToastUpdateListener(val view: View, val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Type 0 needs view to be a ToastView; any other type needs a DefaultTimeBar, or the cast throws.
        when (type) {
            0 -> (view as ToastView).messageView.alpha = animation.animatedValue as Float
            else -> {
                // The time bar's scrubber scale and seek bounds are private in the served ExoPlayer, so
                // only its redraw is requested here.
                val target = view as com.google.android.exoplayer2.ui.DefaultTimeBar
                target.invalidate()
            }
        }
    }
}
