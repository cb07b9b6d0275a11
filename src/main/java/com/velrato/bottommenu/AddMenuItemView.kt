/*
 * A ConstraintLayout row that inflates its own layout and fills an icon, optional tint, title and
 * description from XML attributes.
 */
package com.velrato.bottommenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.velrato.bottommenu.databinding.ItemAddMenuBinding

class AddMenuItemView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    private val binding = ItemAddMenuBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // With no attributes, as when the view is built in code, nothing is set and the inflated
        // layout keeps its defaults.
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.AddMenuItemView)

            // -1 means no icon: a missing attribute and a failed lookup both end here and hide the
            // image instead of throwing.
            val iconResId = try {
                a.getResourceId(R.styleable.AddMenuItemView_amiv_icon, -1)
            } catch (e: Exception) {
                -1
            }
            binding.iconImage.isVisible = iconResId != -1
            if (iconResId != -1) binding.iconImage.setImageResource(iconResId)

            // null marks no tint, and the icon then keeps the drawable's own colours.
            val iconTint = try {
                if (a.hasValue(R.styleable.AddMenuItemView_amiv_icon_tint)) {
                    a.getColor(R.styleable.AddMenuItemView_amiv_icon_tint, -1)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            if (iconTint != null) binding.iconImage.setColorFilter(iconTint)

            // getString returns null for an absent attribute, which leaves the text empty.
            binding.titleText.text = a.getString(R.styleable.AddMenuItemView_amiv_title)
            binding.subtitleText.text = a.getString(R.styleable.AddMenuItemView_amiv_desc)

            // The TypedArray must be recycled only after the last read, so this stays below every
            // lookup.
            a.recycle()
        }
    }
}
