/*
 * A labelled row that inflates its layout into itself. It reads an optional icon and a label from
 * XML attributes once, at construction. The value text is set later through setValue.
 */
package com.velrato.feature_subscription.presentation.subscription_details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.velrato.feature_subscription.R
import com.velrato.feature_subscription.databinding.ItemSubscriptionInfoBinding

class SubscriptionInfoItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val binding = ItemSubscriptionInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SubscriptionInfoItemView)
            val iconResId: Int = try {
                // Index 0 of the styleable holds the icon; -1 marks it as absent, including when
                // the lookup throws.
                typedArray.getResourceId(0, -1)
            } catch (e: Exception) {
                -1
            }

            // With no icon the view is GONE, so it takes no space in the row.
            binding.iconImage.visibility = if (iconResId != -1) View.VISIBLE else View.GONE
            if (iconResId != -1) {
                binding.iconImage.setImageResource(iconResId)
            }

            binding.labelText.text = typedArray.getString(1)
            // Recycled only after both attributes are read, because reading from a recycled
            // TypedArray is not allowed.
            typedArray.recycle()
        }
    }

    fun setValue(value: String) {
        binding.valueText.text = value
    }
}
