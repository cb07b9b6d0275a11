/*
 * Reports how much of the item that ends the list is visible, as a fraction from 0 to 1, after
 * every scroll.
 */
package com.synevik.library.utils.extensions

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal fun RecyclerView.setScrollProgressListener(progress: (Float) -> Unit) {
    addOnScrollListener(object: RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            // This needs a LinearLayoutManager; any other layout manager makes the cast throw.
            val layoutManager = layoutManager as LinearLayoutManager

            // A reversed layout puts position 0 at the bottom, so that item is measured instead of
            // the last adapter position.
            val child = if (layoutManager.reverseLayout) layoutManager.findViewByPosition(0) else
                layoutManager.findViewByPosition(adapter?.itemCount?.minus(1) ?: 0)

            if (child != null) {
                val rect = Rect()
                getHitRect(rect)

                child.getLocalVisibleRect(rect)
                // For example, if 60 of a 120 px item are visible, the progress is 0.5. An item
                // that is not laid out reports 0.
                progress((rect.bottom.toFloat() / child.height).coerceIn(0f, 1f))
            } else {
                progress(0f)
            }
        }
    })
}
