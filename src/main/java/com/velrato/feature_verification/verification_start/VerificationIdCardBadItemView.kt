/*
 * A compound view that inflates a layout holding an image and a text, and fills both from its XML
 * attributes. The image shows only when an image resource is supplied.
 */
package com.velrato.feature_verification.verification_start

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.velrato.feature_verification.R
import com.velrato.feature_verification.databinding.ItemVerificationCardBadBinding

class VerificationIdCardBadItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    val binding = ItemVerificationCardBadBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.VerificationIdCardBadItemView).apply {
                // An absent resource and a failed lookup both become -1, which hides the image.
                val resId = try { getResourceId(0, -1) } catch (ex: Exception) { -1 }
                binding.imageView.isVisible = resId != -1
                if (resId != -1) binding.imageView.setImageResource(resId)
                binding.textView.text = getString(1)
                // Releases the typed array once both attributes are read.
                recycle()
            }
        }
    }

}
