/*
 * Reserves space between the items of a RecyclerView driven by a LinearLayoutManager and paints a
 * tinted drawable into that space. getItemOffsets stores the layout orientation in a shared field,
 * and g later reads that field to choose its drawing branch. An optional listener can skip single
 * dividers.
 */
package com.synevik.library.utils.views.divider

import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class InsetItemDecoration(
    private val divider: ColorDrawable,
    private val leadingInset: Int,
    private val dividerWidth: Int,
    private val dividerColor: Int?,
    private val dividerHeight: Int?,
    private val listener: Listener?
): RecyclerView.ItemDecoration() {

    /**
     * Returning false only skips the drawing; getItemOffsets still reserves the space, since it
     * never asks the listener.
     */
    interface Listener {
        fun shouldDecorate(position: Int): Boolean
    }

    /**
     * Starts as HORIZONTAL, so a draw before any offset pass uses the horizontal branch.
     */
    private var orientation = LinearLayoutManager.HORIZONTAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) != 0) {
            // The cast throws if the layout manager is not a LinearLayoutManager.
            orientation = (parent.layoutManager as LinearLayoutManager).orientation
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.left = (leadingInset + dividerWidth + divider.intrinsicWidth).coerceAtLeast(0)
            } else if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.top = (dividerHeight ?: divider.intrinsicHeight).coerceAtLeast(0)
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.HORIZONTAL) {
            val top = parent.paddingTop
            val bottom = parent.height - parent.paddingBottom
            dividerColor?.let {
                divider.colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP)
            }
            // The count is one fewer than the attached children, so nothing is drawn after the
            // last one; with zero or one child the loop does not run.
            val dividerCount = parent.childCount - 1
            for (i in 0 until dividerCount) {
                // In this branch the listener gets the adapter position of the attached child i.
                if (listener == null || listener.shouldDecorate(parent.getChildAdapterPosition(parent.getChildAt(i)))) {
                    val child = parent.getChildAt(i)
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // Example: child.right 200, rightMargin 8 and leadingInset 16 give left 224;
                    // with dividerWidth 2, right is 226 plus the drawable's intrinsic width.
                    val left = child.right + params.rightMargin + leadingInset
                    val right = left + dividerWidth + divider.intrinsicWidth
                    divider.setBounds(left, top, right, bottom)
                    divider.draw(canvas)
                }
            }
        } else if (orientation == RecyclerView.VERTICAL) {
            val leftAdjusted = parent.paddingLeft + leadingInset
            // In this branch dividerWidth trims the right end, so a width of 1080 with no padding,
            // leadingInset 72 and dividerWidth 16 spans 72 to 1064.
            val rightAdjusted = parent.width - parent.paddingRight - dividerWidth
            dividerColor?.let {
                divider.colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP)
            }
            val dividerCount = parent.childCount - 1
            for (i in 0 until dividerCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                if (listener == null || listener.shouldDecorate(position)) {
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    val top = child.bottom + params.bottomMargin
                    // dividerHeight replaces the intrinsic height only here; child.bottom 300,
                    // bottomMargin 0 and dividerHeight 2 give a band from 300 to 302.
                    val bottom = top + (dividerHeight ?: divider.intrinsicHeight)
                    divider.setBounds(leftAdjusted, top, rightAdjusted, bottom)
                    divider.draw(canvas)
                }
            }
        }
    }
}
