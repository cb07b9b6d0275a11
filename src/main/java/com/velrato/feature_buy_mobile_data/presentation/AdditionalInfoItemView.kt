/*
 * Builds a row view that inflates its own binding and fills it from XML attributes: an optional
 * icon, a "new" label, a value and a title. All of this happens once in the constructor, so
 * attribute values apply only at inflation, and later changes must go through the public binding.
 */
package com.velrato.feature_buy_mobile_data.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.databinding.ViewAdditionalInfoMdBinding

class AdditionalInfoItemView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    val binding = ViewAdditionalInfoMdBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // When no attributes are passed, every child keeps the defaults from its layout.
        attributeSet?.let {
            val styledAttributes = context.obtainStyledAttributes(it, R.styleable.AdditionalInfoItemView)
            val icon = try {
                // A value of -1 means no icon. Any failure while reading also maps to -1, which
                // hides the image.
                styledAttributes.getResourceId(2, -1)
            } catch (e: Exception) {
                -1
            }
            binding.iconImage.visibility = if (icon != -1) View.VISIBLE else View.GONE
            if (icon != -1) binding.iconImage.setImageResource(icon)
            binding.subtitleText.visibility =
                if (styledAttributes.getBoolean(1, false))
                    View.VISIBLE
                else
                    View.GONE
            binding.valueText.text = styledAttributes.getString(3)
            binding.titleText.text = styledAttributes.getString(0)
            // Called only after every read, because the TypedArray must not be used once it is
            // recycled.
            styledAttributes.recycle()
        }
    }
}
