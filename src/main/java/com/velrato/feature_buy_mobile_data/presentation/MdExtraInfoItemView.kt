/*
 * Builds a row showing text with a composite start icon: a background layer and an optional icon
 * layer, both tinted from XML attributes. The layer drawable is assembled inside the inflation
 * block and attached to extraText, so all of the row's appearance is fixed from attrs at
 * construction time.
 */
package com.velrato.feature_buy_mobile_data.presentation

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.databinding.ViewMdExtraItemBinding

class MdExtraInfoItemView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    init {
        ViewMdExtraItemBinding.inflate(LayoutInflater.from(context), this, true).apply {
            // The resource must be a layer list with icon_bg and icon layers, because both the
            // cast and the layer lookups depend on it.
            val leftIconWithBackground = context.getDrawable(R.drawable.ic_md_exra_left_icon)?.mutate() as LayerDrawable
            val bg = leftIconWithBackground.findDrawableByLayerId(R.id.icon_bg)
            val icon = leftIconWithBackground.findDrawableByLayerId(R.id.icon)

            // With null attrs, neither the icon nor the text is set on extraText.
            attrs?.let {
                val typedArray = context.obtainStyledAttributes(it, R.styleable.MdExtraInfoItemView)
                bg.setTint(typedArray.getColor(R.styleable.MdExtraInfoItemView_bgColor, context.getColor(R.color.color_text_grey_4)))

                // A value of -1 marks an absent extraIcon, and the icon layer then stays as the
                // drawable defines it.
                typedArray.getResourceId(R.styleable.MdExtraInfoItemView_extraIcon, -1).let { resId ->
                    if (resId != -1) {
                        val iconDrawable = context.getDrawable(resId)?.mutate()
                        iconDrawable?.setTint(typedArray.getColor(R.styleable.MdExtraInfoItemView_iconColor, context.getColor(R.color.color_text_grey_1)))
                        leftIconWithBackground.setDrawableByLayerId(R.id.icon, iconDrawable)
                    }
                }
                extraText.setCompoundDrawablesRelativeWithIntrinsicBounds(leftIconWithBackground, null, null, null)
                extraText.text = typedArray.getString(R.styleable.MdExtraInfoItemView_extraText)
                // Recycled only after the last attribute read.
                typedArray.recycle()
            }
        }
    }

}
