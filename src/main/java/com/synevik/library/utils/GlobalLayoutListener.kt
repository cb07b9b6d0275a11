/*
 * Reports a placeholder view's visible on-screen height to a listener on every global layout pass,
 * and detaches itself once that view's tree observer is dead.
 */
package com.synevik.library.utils

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.velrato.feature_header.BottomSheetDismissListener
import com.synevik.library.utils.views.placeholder.HcPlaceholderView

class GlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener {
    var placeholderView: HcPlaceholderView? = null
    var heightListener: BottomSheetDismissListener? = null

    override fun onGlobalLayout() {
        if (placeholderView == null) return
        if(placeholderView?.viewTreeObserver?.isAlive == false) {
            placeholderView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        } else {
            val rect = Rect()
            placeholderView?.getGlobalVisibleRect(rect)
            // Only the visible height counts, so a view half clipped by the screen edge reports
            // half its height.
            val height = rect.bottom - rect.top
            heightListener?.invoke(height)
        }
    }
}
