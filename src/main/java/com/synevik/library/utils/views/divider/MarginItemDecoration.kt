/*
 * Sets the spacing around each item by asking a listener for each side's margin at the item's
 * position. Only the top side can be turned off, through the constructor; the other three flags
 * are fixed to true.
 */
package com.synevik.library.utils.views.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(
    private val listener: Listener,
    private val hasTopMargin: Boolean = true,
) : RecyclerView.ItemDecoration() {

    private val hasBottomMargin = true

    private val hasLeftMargin = true

    private val hasRightMargin = true

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = recyclerView.getChildAdapterPosition(view)

        // When the flag is off, outRect.top is left untouched.
        if (hasTopMargin) {
            outRect.top = listener.getTopMargin(position)
        }

        if (hasBottomMargin) {
            outRect.bottom = listener.getBottomMargin(position)
        }

        if (hasLeftMargin) {
            outRect.left = listener.getLeftMargin(position)
        }

        if (hasRightMargin) {
            outRect.right = listener.getRightMargin(position)
        }
    }

    interface Listener {

        fun getTopMargin(position: Int): Int {
            return 0
        }

        fun getBottomMargin(position: Int): Int {
            return 0
        }

        /**
         * Left and right both defer to getDefaultMargin, so overriding that one method gives equal
         * horizontal margins unless either side is overridden on its own.
         */
        fun getLeftMargin(position: Int): Int {
            return getDefaultMargin(position)
        }

        fun getRightMargin(position: Int): Int {
            return getDefaultMargin(position)
        }

        fun getDefaultMargin(position: Int): Int {
            return 0
        }

    }

}
