/*
 * Compound input row that inflates its field layout into itself and configures it from XML
 * attributes. The label gets VerificationUiHelper's required mark, the description comes from
 * a string resource and is hidden when absent or empty, and the hint is set on the field layout.
 * Text edits are forwarded as whole strings to textChangedListener. All of this setup, including
 * the text watcher, happens only when an attribute set is given, so a view built in code without
 * attributes never reports edits.
 */
package com.velrato.feature_verification.verification_process

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import com.velrato.feature_verification.R
import com.velrato.feature_verification.VerificationUiHelper
import com.velrato.feature_verification.databinding.ItemVerificationFieldBinding

class VerificationFieldItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    /**
     * Receives the field's full text after every edit; the watcher reads it on each change, so it
     * can be set or replaced at any time.
     */
    var textChangedListener: ((String) -> Unit)? = null

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        val binding = ItemVerificationFieldBinding.inflate(LayoutInflater.from(context), this, true)

        if (attributeSet != null) {
            val typedArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.VerificationFieldItemView
            )

            // A missing label attribute yields null, which skips the mark and leaves the label
            // empty.
            binding.label.text = typedArray.getString(R.styleable.VerificationFieldItemView_label)
                ?.let { with(VerificationUiHelper) { it.withRequiredMark() } }

            // getResourceId returns the default 0 when the attribute is absent, and 0 is never a
            // valid resource id.
            val descrResId =
                typedArray.getResourceId(R.styleable.VerificationFieldItemView_description, 0)
            if (descrResId != 0) {
                val descriptionText = context.getString(descrResId)
                binding.description.text = descriptionText
                binding.description.isGone = descriptionText.isEmpty()
            } else {
                binding.description.isGone = true
            }

            // A missing hint attribute yields null, so no hint is shown.
            binding.fieldLayout.setHint(typedArray.getString(R.styleable.VerificationFieldItemView_field_hint))

            binding.fieldEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Kotlin's toString on a null Editable gives the text "null", not an empty
                    // string.
                    textChangedListener?.invoke(s.toString())
                }
            })

            // Recycled only after every attribute is read; the TypedArray must not be used after
            // this call.
            typedArray.recycle()
        }
    }
}
