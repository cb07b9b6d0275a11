/*
 * Lets the user swipe a chat container sideways to dismiss it. Once a horizontal drag passes the
 * touch slop, the view follows the finger and fades. On release, a long drag or a fast fling in
 * the drag direction slides it off-screen, after which performDismiss collapses its height and
 * hides it through the callbacks' container; otherwise it animates back.
 */
package com.synevik.library.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainerOffline3
import kotlin.math.abs

class HcSwipeDismissTouchListener(private val swipeView: AdditionalChatContainer, private val callbacks: AdditionalChatContainerOffline3) :
    View.OnTouchListener {

    private var swiping: Boolean = false
    private var velocityTracker: VelocityTracker? = null
    private var touchOffsetX: Float = 0.0f
    private var slopOffset = 0
    private var downX = 0f
    private var downY = 0f

    private var viewWidth = 1 // 1 and not 0 to prevent dividing by zero
    private var touchSlop: Int
    private var minFlingVelocity: Int
    private var maxFlingVelocity: Int

    private var animationDuration: Long

    init {
        val vc = ViewConfiguration.get(swipeView.context)
        velocityTracker = VelocityTracker.obtain()
        touchSlop = vc.scaledTouchSlop
        // The fling threshold is sixteen times the platform minimum, so only a quick flick counts;
        // velocities are compared in pixels per second after computeCurrentVelocity(1000).
        minFlingVelocity = vc.scaledMinimumFlingVelocity * 16
        maxFlingVelocity = vc.scaledMaximumFlingVelocity
        animationDuration =
                swipeView.context.resources.getInteger(2131492878)
                    .toLong()
    }

    @SuppressLint("ClickableViewAccessibility", "Recycle")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Report events relative to the current swipe offset
        motionEvent.offsetLocation(touchOffsetX, 0f)
        // Width is read lazily on the first touch after the view has a size, then kept for later
        // gestures.
        if (viewWidth < 2) {
            viewWidth = swipeView.width
        }
        return when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = motionEvent.rawX
                downY = motionEvent.rawY
                velocityTracker?.recycle()
                velocityTracker = VelocityTracker.obtain()
                velocityTracker?.addMovement(motionEvent)
                true
            }
            MotionEvent.ACTION_UP -> {
                val deltaX = motionEvent.rawX - downX
                velocityTracker!!.addMovement(motionEvent)
                velocityTracker!!.computeCurrentVelocity(1000)
                val velocityX = velocityTracker!!.xVelocity
                val absVelocityX = abs(velocityX)
                val absVelocityY = abs(velocityTracker!!.yVelocity)
                var dismiss = false
                var dismissRight = false
                // Distance rule: with viewWidth 400, a drag further than 200 pixels in either
                // direction dismisses toward the drag side, regardless of speed; a tap or a
                // gesture that never became a swipe never dismisses.
                if (abs(deltaX) > viewWidth / 2 && swiping) {
                    dismiss = true
                    dismissRight = deltaX > 0
                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity
                    && absVelocityY < absVelocityX
                    && absVelocityY < absVelocityX && swiping
                ) {
                    // dismiss only if flinging in the same direction as dragging
                    dismiss = (velocityX < 0) == (deltaX < 0)
                    // A fling against the drag, such as dragging left and then flicking right,
                    // leaves dismiss false, so the view springs back.
                    dismissRight = velocityTracker!!.xVelocity > 0
                }
                if (dismiss) {
                    // dismiss
                    swipeView.animate()
                        .translationX((if (dismissRight) viewWidth else -viewWidth).toFloat())
                        .alpha(0f).setDuration(animationDuration)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                performDismiss()
                            }
                        })
                } else if (swiping) {
                    // cancel
                    swipeView.animate()
                        .translationX(0f)
                        .alpha(1f)
                        .setDuration(animationDuration)
                        .setListener(null)
                }
                // Per-gesture state is cleared for the next ACTION_DOWN; returning false leaves
                // the up event to the view's own handling.
                velocityTracker?.recycle()
                velocityTracker = null
                touchOffsetX = 0f
                downX = 0f
                downY = 0f
                swiping = false
                false
            }
            MotionEvent.ACTION_MOVE -> {
                if (velocityTracker == null) {
                    return false
                }
                velocityTracker?.addMovement(motionEvent)
                val deltaX = motionEvent.rawX - downX
                val deltaY = motionEvent.rawY - downY
                // A swipe starts when horizontal travel exceeds the slop and vertical travel is
                // under half of it: with slop 16, dx 30 and dy 10 qualify (10 < 15), while dy 20
                // does not.
                if (abs(deltaX) > touchSlop && abs(deltaY) < abs(deltaX) / 2) {
                    swiping = true
                    // Keeping the slop lets the view start at zero translation instead of jumping:
                    // dx 30 with slop 16 gives translationX 14.
                    slopOffset = (if (deltaX > 0) touchSlop else -touchSlop)
                    // Stops the parent from intercepting the rest of this gesture once a
                    // horizontal swipe is under way.
                    swipeView.parent.requestDisallowInterceptTouchEvent(true)

                    // Cancel the view's own touch handling
                    val cancelEvent = MotionEvent.obtain(motionEvent)
                    cancelEvent.action =
                        MotionEvent.ACTION_CANCEL or (motionEvent.actionIndex shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    // A copy of the event, turned into ACTION_CANCEL, is sent to the view so that
                    // its own press or click handling is abandoned.
                    swipeView.onTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                }

                if (swiping) {
                    touchOffsetX = deltaX
                    swipeView.translationX = deltaX - slopOffset

                    // Fades twice as fast as the drag: with viewWidth 400, dx 100 gives alpha 0.5,
                    // and any dx of 200 or more gives 0.
                    swipeView.alpha = (1f - 2f * abs(deltaX) / viewWidth).coerceAtMost(1f)
                        .coerceAtLeast(0f)
                    true
                } else {
                    false
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (velocityTracker == null) {
                    return false
                }
                // Cancel always springs back, with no dismiss check.
                swipeView.animate()
                    .translationX(0f)
                    .alpha(1f)
                    .setDuration(animationDuration)
                    .setListener(null)
                velocityTracker?.recycle()
                velocityTracker = null
                touchOffsetX = 0f
                downX = 0f
                downY = 0f
                swiping = false
                false
            }
            else -> {
                false
            }
        }
    }

    private fun performDismiss() {
        // Collapse the view to a minimal height, then notify the container and restore the view's state
        val lp = swipeView.layoutParams
        // Height shrinks from its current value to 1 pixel by rewriting layoutParams on every
        // frame; the original is kept so it can be restored.
        val originalHeight = swipeView.height
        val animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(animationDuration)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // After hiding, alpha, translation and height are restored so the view looks
                // normal if it is shown again.
                callbacks.container.hideOfflineView(false, false)
                swipeView.alpha = 1f
                swipeView.translationX = 0f
                lp.height = originalHeight
                swipeView.layoutParams = lp
            }
        })
        animator.addUpdateListener { valueAnimator ->
            lp.height = valueAnimator.animatedValue as Int
            swipeView.layoutParams = lp
        }
        animator.start()
    }

    interface DismissCallbacks
}
