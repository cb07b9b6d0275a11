/*
 * Lets a TextView fire the first ClickableSpan under a finger lift, while keeping no selection and
 * never consuming the touch.
 */
package com.synevik.library.utils.text

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Custom movement method for text with enabled links inside
 */
internal class ClickableMovementMethod : BaseMovementMethod() {

    override fun canSelectArbitrarily(): Boolean = false

    override fun initialize(widget: TextView, text: Spannable) {
        // Together with canSelectArbitrarily returning false, this keeps the text free of any
        // selected range.
        Selection.removeSelection(text)
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.actionMasked

        if (action == MotionEvent.ACTION_DOWN) {
            return false
        } else if (action == MotionEvent.ACTION_CANCEL) {
            return false
        }
        // Only ACTION_UP reaches the hit test below. Every path returns false, so this method
        // never consumes the event.
        if (action != MotionEvent.ACTION_UP) {
            return false
        }

        val x = event.x.toInt()
        val y = event.y.toInt()

        // Converts view coordinates to layout coordinates. For example, x=50 with left padding 10
        // and scrollX 0 gives realX 40.
        val realX = x - widget.totalPaddingLeft + widget.scrollX
        val realY = y - widget.totalPaddingTop + widget.scrollY

        val layout: Layout = widget.layout
        val line = layout.getLineForVertical(realY)
        val offset = layout.getOffsetForHorizontal(line, realX.toFloat())

        val spanArray = buffer.getSpans<ClickableSpan>(offset, offset, ClickableSpan::class.java)

        if (spanArray.isNotEmpty() && layout.getLineMax(line) >= realX.toFloat()) {
            spanArray[0].onClick(widget)
        }
        return false
    }

    companion object
}
