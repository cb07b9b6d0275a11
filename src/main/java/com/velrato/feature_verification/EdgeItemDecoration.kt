/*
 * Adds a 20 dp gap above the first item and below the last item of a RecyclerView. Both offsets
 * are converted to pixels with the item view's display metrics, so they scale with screen density.
 */
package com.velrato.feature_verification

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeItemDecoration : RecyclerView.ItemDecoration() {
    private val topOffset = 20
    private val bottomOffset = 20
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount

        // Only the first position gets a top offset, and other items keep whatever top value
        // outRect already has.
        if (position == 0) {
            outRect.top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                topOffset.toFloat(),
                view.context.resources.displayMetrics
            ).toInt()
        }

        // The check is separate from the first, so a list with one item gets both the top and the
        // bottom offset.
        if (position == itemCount - 1) {
            outRect.bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                bottomOffset.toFloat(),
                view.context.resources.displayMetrics
            ).toInt()
        }
    }
}
