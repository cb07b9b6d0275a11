/*
 * A selectable payment plan row: it inflates ItemPaymentPlanBinding into itself and reads its
 * label, price, description and initial selected flag from XML styled attributes when it is built.
 * Afterwards, callers can change the description, the selection and the click callback. The click
 * listener is attached once to the inner root layout and forwards to whichever callback is stored
 * when the click happens, so setOnItemClicked can be called at any time after construction.
 */
package com.velrato.feature_payment.payment_plan.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.velrato.feature_payment.R
import com.velrato.feature_payment.databinding.ItemPaymentPlanBinding

class PaymentPlanItemView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    /**
     * attachToParent is true, so the inflated views become children of this FrameLayout.
     */
    private val binding = ItemPaymentPlanBinding.inflate(LayoutInflater.from(context), this, true)
    private var onItemClicked: (() -> Unit)? = null

    init {
        val labelTv = binding.titleText
        binding.root.setOnClickListener {
            // A click before any callback has been set does nothing.
            onItemClicked?.invoke()
        }
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.PaymentPlanItemView)

        try {
            labelTv.text = a.getString(1)
            // If the label is missing or blank, the label view is removed instead of taking up
            // empty space.
            labelTv.visibility = if (labelTv.text.isNullOrBlank()) GONE else VISIBLE
        } catch (e: Exception) {
            binding.titleText.visibility = GONE
        }

        binding.priceText.text = a.getString(2)
        binding.subtitleText.text = a.getString(0)

        val selected = a.getBoolean(3, false)
        setState(selected)

        a.recycle()
    }

    fun setDescription(text: CharSequence) {
        binding.subtitleText.text = text
    }

    fun setOnItemClicked(listener: () -> Unit) {
        onItemClicked = listener
    }

    /**
     * Selected shows the description and the selector background and marks the first image as
     * selected; unselected hides both views and clears the mark.
     */
    fun setState(isSelected: Boolean) {
        binding.subtitleText.visibility = if (isSelected) VISIBLE else GONE
        binding.secondImage.visibility = if (isSelected) VISIBLE else GONE
        binding.firstImage.isSelected = isSelected
    }

}
