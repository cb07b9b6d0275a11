/*
 * A toast view whose text, icon and warning flag are stored by ToastFactory.create and applied
 * only when the view is attached to a window. Attaching starts two animators: a 500 ms fade-in and
 * a 3 s timer. When the timer ends, ToastShowListener fades the message out, and
 * runAndClearActions then runs the queued actions, such as the removal action ToastManager adds.
 * animateOut reaches the same point after moving the toast off. The text is parsed as HTML, so
 * plain text containing < or & must be encoded first, for example with linesToHtml.
 */
package app.swipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView
import app.ui.common.SwipeGestureListener
import com.velrato.core_resources.widgets.toast.ToastViewBase

class ToastView(context: Context) : ToastViewBase(context) {
    internal val messageView: TextView
    /**
     * Held so runAndClearActions can cancel it. Cancelling still fires ToastShowListener's end
     * callback, which starts the fade, and that fade's end finds the action list already empty.
     */
    private var timerAnimator: ValueAnimator? = null
    private var text: String = ""
    private var iconRes: Int? = null
    private var warning: Boolean = false

    override var topSwipeEnabled: Boolean = false
    override var bottomSwipeEnabled: Boolean = true

    init {
        messageView = LayoutInflater.from(context).inflate(
                R.layout.toast, this, false) as TextView
        addView(messageView)
        setOnTouchListener(SwipeHandler(context, this))
    }

    val activeActions = mutableListOf<() -> Unit>()

    fun runAndClearActions() {
        timerAnimator?.cancel()
        activeActions.forEach { it() }
        activeActions.clear()
    }

    /**
     * With inverse set, the toast moves down by its height, otherwise up, while fading to
     * transparent over 300 ms.
     */
    fun animateOut(inverse: Boolean) {
        this.animate().translationYBy(
                if (inverse) {
                    height.toFloat()
                } else {
                    -height.toFloat()
                }).alpha(0f).setDuration(300).setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        runAndClearActions()
                    }
                }).start()
    }


    /**
     * The settings are applied here and not in the constructor, because create assigns them after
     * construction. This runs on every attach, so re-attaching restarts both animators.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        iconRes?.let {
            messageView.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
        }
        messageView.text = Html.fromHtml(this.text, Html.FROM_HTML_MODE_LEGACY)
        messageView.setBackgroundResource(if (warning) R.drawable.toast_error else R.drawable.toast)
        // Fade the message in
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener(ToastUpdateListener(this@ToastView, 0))
            start()
        }
        // Keep the toast visible for a while, then fade it out and dismiss it
        timerAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = 3000
            addListener(ToastShowListener(this@ToastView))
            start()
        }
    }

    companion object ToastFactory {
        fun create(context: Context, text: String, iconRes: Int, warning: Boolean) =
                ToastView(context).also {
                    it.text = text
                    it.iconRes = iconRes
                    it.warning = warning
                }
    }

    /** The toast's swipe listener; SwipeGestureListener reads the toast it dismisses from here. */
    class SwipeHandler(context: Context, @JvmField val toastView: ToastView) : SwipeGestureListener(context)
}
