/*
 * A framed text view used as a short-lived in-app toast. Its text, icon and background are applied
 * only when the view is attached to a window, so callers must set those properties before adding
 * it. On attach it fades in over 500 ms and starts a 3000 ms timer, and when that timer ends a 500
 * ms fade-out begins. Every exit, whether the fade-out or a swipe in an enabled direction, ends in
 * runCleanupActions, which runs the callbacks registered by whoever placed the view.
 */
package com.velrato.core_resources.widgets.toast

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.velrato.core_resources.R
import com.velrato.core_resources.widgets.SimpleGestureListener

@SuppressLint("ViewConstructor")
class ToastView(context: Context) : ToastViewBase(context) {

    companion object

    var text: String = ""

    @DrawableRes
    var iconResId: Int? = null

    /**
     * Callbacks run on dismissal and then cleared; the code that places the toast registers its
     * own removal here.
     */
    val cleanupActions: MutableList<()->Unit> = mutableListOf()
    /**
     * Defaults allow only a downward swipe; a caller that anchors the toast at the top can flip
     * both flags.
     */
    override var topSwipeEnabled = false
    override var bottomSwipeEnabled = true

    var highlighted = false
    private val textView: TextView = LayoutInflater.from(context)
        .inflate(R.layout.toast_text_view_layout, this, false) as TextView

    private var hideAnimator: ValueAnimator? = null

    init {
        addView(textView)
        setOnTouchListener(object : SimpleGestureListener(context) {
            override fun onSwipeDown() {
                // Dismisses downward only when enabled; a disabled direction simply ignores the
                // gesture.
                if (bottomSwipeEnabled) slideOut(true)
            }

            override fun onSwipeUp() {
                if (topSwipeEnabled) slideOut(false)
            }
        })
    }

    /**
     * Stops the hide timer and runs every callback. The list is then cleared, so a later call,
     * such as the end of a fade-out, finds nothing left to run and each callback fires at most
     * once.
     */
    fun runCleanupActions() {
        hideAnimator?.cancel()
        cleanupActions.forEach { it() }
        cleanupActions.clear()
    }

    private fun slideOut(down: Boolean) {

        // Moves the view by its own current height so it leaves fully: a 120 px tall toast travels
        // 120 px down (or up) over 300 ms while fading to zero, then cleanup runs.
        animate()
            .translationYBy(if (down) height.toFloat() else -height.toFloat())
            .alpha(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    runCleanupActions()
                }
            })
            .start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The icon goes in the left slot only; a null iconResId leaves the compound drawables
        // unchanged.
        iconResId?.let { textView.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) }
        // Text is parsed as HTML in legacy mode, so tags render as formatting, and literal '<' or
        // '&' characters in plain text may not appear as typed.
        textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        // The green background is used when highlighted, otherwise the gray one.
        textView.setBackgroundResource(if (highlighted) R.drawable.green_toast_background else R.drawable.gray_toast_background)

        // Create a fade-in animator
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500 // Animation duration (in milliseconds)
            addUpdateListener {
                this@ToastView.alpha = it.animatedValue as Float
            }
            start()
        }
        // Set a timer for hiding
        hideAnimator = ValueAnimator.ofInt(0, 100)
        hideAnimator?.apply {
            duration = 3000 // Duration of the timer (in milliseconds)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Create a fade-out animator
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        duration = 500 // Animation duration (in milliseconds)
                        addUpdateListener {
                            this@ToastView.alpha = it.animatedValue as Float
                        }
                        // Add a listener to remove the view after animation
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // The view is removed only after the fade-out reaches zero alpha.
                                runCleanupActions()
                            }
                        })
                        start()
                    }
                }
            })
            start()
        }
    }
}
