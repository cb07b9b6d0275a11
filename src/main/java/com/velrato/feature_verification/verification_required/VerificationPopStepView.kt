/*
 * A ConstraintLayout that inflates its step layout into itself and fills title and description
 * from its XML attributes; without attributes both texts keep the layout's values.
 */
package com.velrato.feature_verification.verification_required

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velrato.feature_verification.R
import com.velrato.feature_verification.databinding.ViewVerificationPopStepBinding

class VerificationPopStepView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    init {
        val inflater = LayoutInflater.from(context)
        val binding = ViewVerificationPopStepBinding.inflate(inflater, this, true)
        attrs?.let { attributes ->
            val ta = context.obtainStyledAttributes(attributes, R.styleable.VerificationPopStepView)
            // Indices follow the styleable's attribute order; an absent attribute keeps the layout's text.
            ta.getString(0)?.let { binding.title.text = it }
            ta.getString(1)?.let { binding.description.text = it }
            // Recycled once both values are read.
            ta.recycle()
        }
    }
}
