/*
 * Shows an invisible popup that is zero pixels wide and full height over a parent view. On every
 * global layout of its content view, it measures the visible display frame and treats the drop
 * below the tallest bottom edge seen so far as the keyboard height. The result goes to the
 * listener's owner UnderKeyboardView, which is shown and resized when a keyboard is detected and
 * hidden otherwise. Whoever creates the provider must later dismiss it and remove the layout
 * listener.
 */
package com.synevik.library.utils.views.under_keyboard

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import java.lang.ref.WeakReference

internal class KeyboardHeightProvider constructor(
        context: Context?,
        private val windowManager: WindowManager,
        parentView: WeakReference<View>,
        var listener: KeyboardHeightListener?
) : PopupWindow(context) {
    /**
     * The owner clears this reference on detach.
     */
    internal val contentView: WeakReference<LinearLayout> = WeakReference(LinearLayout(context))

    /**
     * The largest bottom edge seen so far, taken as the frame with the keyboard hidden. It never
     * decreases.
     */
    private var maxHeight = DEFAULT_HEIGHT
    internal var layoutListener: OnGlobalLayoutListener? = null

    init {
        contentView.get()?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

        layoutListener = OnGlobalLayoutListener {
            checkKeyboardHeight()
        }
        contentView.get()?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener!!)
        setContentView(contentView.get())

        // ADJUST_RESIZE shrinks the popup's window when the keyboard opens, so its visible frame
        // shows where the keyboard begins.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        // Zero width keeps the popup from covering anything, while full height lets it track the
        // whole screen.
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        showAtLocation(parentView.get(), Gravity.NO_GRAVITY, 0, 0)
    }

    fun checkKeyboardHeight() {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)

        val rect = Rect()
        contentView.get()?.getWindowVisibleDisplayFrame(rect)
        val bottom = rect.bottom

        // Example: a baseline of 1920 and a frame bottom of 1100 give a keyboard height of 820.
        if (bottom > maxHeight) {
            maxHeight = bottom
        }

        var keyboardHeight = maxHeight - bottom
        // Drops under 100 px count as no keyboard, so a 60 px change gives 0.
        if (keyboardHeight < SHOW_CORRECTION_HEIGHT) {
            keyboardHeight = 0
        }

        val shown = keyboardHeight > 0

        listener?.let {
            val view = it.owner
            // Owners that opted out of keyboard events are left untouched.
            if (view.attachedToKeyboardEvents) {
                view.visibility = if (shown) View.VISIBLE else View.GONE
                // When the keyboard is hidden the height is left alone, so the view keeps its last
                // size for the next show.
                if (shown)
                    view.setNewHeight(keyboardHeight)
            }
        }
    }

    interface KeyboardHeightListener {
        val owner: UnderKeyboardView
    }

    companion object {
        private const val DEFAULT_HEIGHT = 0
        private const val SHOW_CORRECTION_HEIGHT = 100
    }
}
