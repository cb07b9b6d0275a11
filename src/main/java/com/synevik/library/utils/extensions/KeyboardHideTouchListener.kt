/*
 * Dismisses the keyboard and moves focus to focusableView on a quick tap, which also clicks
 * anchorView, or when a drag goes below anchorView's bottom edge.
 */
package com.synevik.library.utils.extensions

import android.view.MotionEvent
import android.view.View

class KeyboardHideTouchListener(
    private val anchorView: View,
    private val focusableView: View
) : View.OnTouchListener {

    private var touchDownTimeMillis: Long = 0L

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Read on ACTION_UP: for a press at 1000 ms, a release at 1350 ms is a click and a
                // release at 1400 ms is not.
                touchDownTimeMillis = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                // Released within 400 ms of the press counts as a click
                val isClick =
                    touchDownTimeMillis + 400 > System.currentTimeMillis()
                if (isClick) {
                    requestFocusAndHideKeyboard(focusableView, v)
                    anchorView.performClick()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.y > anchorView.bottom) {
                    requestFocusAndHideKeyboard(focusableView, v)
                }
            }
        }
        // Returning false leaves every event to the touched view's own handling.
        return false
    }
}
