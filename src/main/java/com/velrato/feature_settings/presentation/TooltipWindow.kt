/*
 * Builds a popup window that shows the inflated tooltip layout on a transparent background, sized
 * to wrap its content. The init block inflates and measures the view before setting it as the
 * popup content, so its measured size is available before the popup is shown.
 */
package com.velrato.feature_settings.presentation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.velrato.feature_settings.R

class TooltipWindow(context: Context, root: ConstraintLayout) {
    val popupWindow: PopupWindow? = PopupWindow(context)
    val tooltipView: View
    init {
        tooltipView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_tooltip, root, false)
        val displayMetrics = context.resources.displayMetrics
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels


        // AT_MOST caps the measurement at the display size while letting the view wrap its
        // content. On a 1080x2340 screen, for example, the tooltip is limited to at most 1080 by
        // 2340 pixels.
        tooltipView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))

        popupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow?.isFocusable = true
        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow?.contentView = tooltipView

        popupWindow?.isOutsideTouchable = true
        popupWindow?.isTouchable = false
    }
}
