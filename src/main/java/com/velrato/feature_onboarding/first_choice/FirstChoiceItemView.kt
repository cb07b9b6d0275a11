/*
 * Custom ConstraintLayout row that inflates its own layout and, once at construction, fills an
 * icon, icon tint, title and description from XML attributes. Selection is pushed to the inner
 * root layout, so that layout's selector drawables react to it.
 */
package com.velrato.feature_onboarding.first_choice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.velrato.feature_onboarding.R
import com.velrato.feature_onboarding.databinding.ItemFirstChoiceBinding

class FirstChoiceItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ItemFirstChoiceBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            val styledAttrs = context.obtainStyledAttributes(it, R.styleable.FirstChoiceItemView)
            // Styleable index 1 holds the icon. A missing or unreadable value becomes -1, which
            // hides the icon view.
            val iconId = try { styledAttrs.getResourceId(1, -1) } catch (e: Exception) { -1 }
            binding.icon.isVisible = iconId != -1
            if (iconId != -1) {
                binding.icon.setImageResource(iconId)
            }
            // A null value here means no tint was given, so the icon keeps its own colors.
            val iconColor: Int? = try { if (styledAttrs.hasValue(2)) styledAttrs.getColor(2, 0) else null } catch (e: Exception) { null }
            if (iconColor != null) {
                binding.icon.setColorFilter(iconColor)
            }
            binding.description.text = styledAttrs.getString(3)
            binding.title.text = styledAttrs.getString(0)
            // Returns the TypedArray for reuse, so every value must be read before this call.
            styledAttrs.recycle()
        }
    }

    fun setSelection(isSelected: Boolean) {
        binding.root.isSelected = isSelected
    }
}
