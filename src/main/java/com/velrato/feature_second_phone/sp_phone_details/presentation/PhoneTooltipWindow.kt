/*
 * Builds a popup window that holds a tooltip message. The tooltip layout is inflated, filled with
 * HTML-formatted text and measured against the screen size during construction, and then set as
 * the popup's content. The popup dismisses itself on outside touches and ignores touches on its
 * own content.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.velrato.core_resources.HtmlHelper
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.databinding.TooltipPhoneInfoLayoutBinding

class PhoneTooltipWindow(
    context: Context,
    root: ConstraintLayout,
) {
    /**
     * The parent is passed only so the inflated root gets the right layout params; attachToRoot is
     * false, so the view is not added to root and belongs to the popup alone.
     */
    private val binding = TooltipPhoneInfoLayoutBinding
        .inflate(LayoutInflater.from(context), root, false)
    private val popupWindow: PopupWindow = PopupWindow(context)
    private val rootView: ConstraintLayout
    private val tooltipOffset: Int

    init {
        val pixelDensity = context.resources.displayMetrics.density
        // Converts 2 dp to pixels; for example, density 3.0 gives 6 px, and density 1.5 gives 3 px
        // because toInt truncates.
        tooltipOffset = (2 * pixelDensity).toInt()

        rootView = binding.root
        // The string resource is parsed as HTML, so any markup in it is shown as styled text.
        binding.messageText.text = HtmlHelper.fromHtml(context.getString(R.string.sp_tooltip_message))
        val displayMetrics = context.resources.displayMetrics

        // AT_MOST with the screen size lets the content measure to its wrapped size, capped by the
        // display, so its measured width and height are known before the popup is shown.
        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.AT_MOST)
        )
        popupWindow.apply {
            height = WindowManager.LayoutParams.WRAP_CONTENT
            width = WindowManager.LayoutParams.WRAP_CONTENT
            // With focus, outside touches enabled and a non-null transparent background, a touch
            // outside the popup dismisses it; isTouchable false means the content itself gets no
            // touches.
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            contentView = rootView
            isOutsideTouchable = true
            isTouchable = false
        }
    }

    /**
     * Shows the tooltip above the anchor, start-aligned with it and tooltipOffset away, using the
     * size measured in init. A tooltip already showing stays as it is.
     */
    fun show(anchor: View) {
        if (popupWindow.isShowing) return
        popupWindow.showAsDropDown(anchor, 0, -(anchor.height + rootView.measuredHeight + tooltipOffset))
    }

    fun dismiss() {
        popupWindow.dismiss()
    }
}
