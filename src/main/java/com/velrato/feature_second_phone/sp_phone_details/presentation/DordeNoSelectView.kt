/*
 * A frame layout that inflates its own widget layout into itself, switches between selected and
 * unselected styling through setState, and passes clicks on its selection view to an optional
 * listener.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.velrato.feature_second_phone.databinding.WidgetDordeNoSelectBinding

class DordeNoSelectView(context: Context, attributeSet: AttributeSet): FrameLayout(context, attributeSet) {
    val binding = WidgetDordeNoSelectBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var onTooltipsClickedListener: ((View) -> Unit)? = null

    /**
     * The root background is swapped between the two drawables, and the icon's selected flag is
     * set so its state-based appearance follows.
     */
    fun setState(isSelected: Boolean) {
        binding.root.setBackgroundResource(if (isSelected) SelectionID else NonSelectionID)
        binding.iconView.isSelected = isSelected
    }

    init {
        // The clicked view is handed to the listener. While no listener is set, clicks do nothing.
        binding.selectionView.setOnClickListener {
            onTooltipsClickedListener?.invoke(it)
        }
    }

    private companion object {
        // Drawable resource ids for the selected and unselected backgrounds
        const val SelectionID = 2131231132
        const val NonSelectionID = 2131231115
    }
}
