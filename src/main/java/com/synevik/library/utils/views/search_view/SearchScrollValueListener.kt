/*
 * Adds up vertical scroll deltas from a RecyclerView and reports through onThresholdReached. It
 * sends true once downward travel passes threshold and false once upward travel passes it, then
 * resets the total to zero. While lm.S0() returns 0, every scroll sends false.
 */
package com.synevik.library.utils.views.search_view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import m1.BooleanCallback

class SearchScrollValueListener(
    private val threshold: Float,
    private val onThresholdReached: BooleanCallback?
) : RecyclerView.OnScrollListener() {
    private var scrolledDistance: Float = 0F

    companion object

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The layout manager must be a LinearLayoutManager, or this cast throws.
        val lm = recyclerView.layoutManager as LinearLayoutManager
        if (lm.S0() == 0){
            onThresholdReached?.invoke(false)
        } else {
            // The total is not reset when the direction changes. With threshold 100, scrolling
            // down 60 then up leaves 60 to undo first, so the upward scroll must exceed 160 pixels
            // to fire. A dy of 0 falls into the else branch and adds nothing.
            if (dy > 0) {
                scrolledDistance += dy
                if (scrolledDistance > threshold) {
                    scrolledDistance = 0f
                    onThresholdReached?.invoke(true)
                }
            } else {
                scrolledDistance += dy
                if (scrolledDistance < -threshold) {
                    onThresholdReached?.invoke(false)
                    scrolledDistance = 0f
                }
            }
        }
    }
}
