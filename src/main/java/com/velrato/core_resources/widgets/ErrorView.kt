/*
 * Vertical, centred LinearLayout that inflates its error layout into itself and shows a title
 * taken from the XML attribute, from setMessage, or from a fixed string resource when either gives
 * null. A retry callback is attached as a click listener on messageView.
 */
package com.velrato.core_resources.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.velrato.core_resources.R
import com.velrato.core_resources.databinding.ViewSomeErrorBinding

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    private val binding: ViewSomeErrorBinding

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val layoutInflater = LayoutInflater.from(context)
        // Passing this as parent attaches the inflated views directly to this layout, so no
        // addView call is needed.
        binding = ViewSomeErrorBinding.inflate(layoutInflater, this)
        if (attrs != null) {
            val resources = R.styleable.ErrorView
            val typedArray = context.obtainStyledAttributes(attrs, resources, 0, 0)
            // Index 0 is the first attribute in the ErrorView styleable; getString gives null when
            // the XML does not set it.
            val message = typedArray.getString(0)
            binding.titleView.text = message ?: context.getString(2132082806)
            // The TypedArray must be recycled after reading; the message is already copied into
            // the view.
            typedArray.recycle()
        }
    }

    fun setMessage(value: String?) {
        // Null falls back to the same resource string used at construction, so the title is never
        // left blank.
        binding.titleView.text = value ?: context.getString(2132082806)
    }

    fun setOnRetryClickListener(listener: () -> Unit) {
        binding.messageView.setOnClickListener {
            listener()
        }
    }
}
