/*
 * Shows one info row with an optional icon, a label and a value. The icon and label are set from
 * XML attributes when the view is inflated, and callers fill in the value later through setValue.
 */
package com.velrato.feature_esim_setup.plan_settings.presentation.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.velrato.feature_esim_setup.R
import com.velrato.feature_esim_setup.databinding.ItemShortInfoBinding

class ShortInfoItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding: ItemShortInfoBinding = ItemShortInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ShortInfoItemView)

            // Index 0 of the styleable holds the icon, and -1 means no icon, so a missing or
            // unreadable resource hides the icon view.
            val imageResId = try { ta.getResourceId(0, -1)} catch (e: Exception) { -1 }
            binding.imageView.visibility = if (imageResId != -1) View.VISIBLE else View.GONE
            if (imageResId != -1) binding.imageView.setImageResource(imageResId)

            // The label comes from index 2, and a missing attribute leaves the text null.
            binding.firstTextView.text = ta.getString(2)

            if (ta.getBoolean(1, false)) {
                // optional flag: recolor the value text and the icon background
                binding.secondTextView.setTextColor(context.getColor(2131100719))
                binding.imageView.backgroundTintList = ColorStateList.valueOf(context.getColor(2131100719))
            }
            // Recycling hands the TypedArray back for reuse, so it must come after all reads.
            ta.recycle()
        }
    }

    fun setValue(value: String) { binding.secondTextView.text = value }
}
