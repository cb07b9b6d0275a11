/*
 * Compound view with a coins checkbox icon and two amount labels that reflects state pushed in
 * through setState. Tapping the icon does not change checked itself; it only calls the listener
 * from setOnCheckBoxClicked, so the caller must call setState to update the view.
 */
package com.velrato.feature_second_phone.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.velrato.core_resources.formatDecimal
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.databinding.ViewUseCoinsPaymentBinding

class UseCoinsPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    val binding = ViewUseCoinsPaymentBinding.inflate(LayoutInflater.from(context), this, false)

    var checked: Boolean = false
        private set

    private var coinsAmount: Double = 0.0
    private var coinsTotal: Double = 0.0

    private var checkBoxListener: (() -> Unit)? = null

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UseCoinsPaymentView)
            // On a fresh view, an attribute value of false with zero amounts equals the initial
            // state, so setState returns early and the labels stay as inflated.
            setState(typedArray.getBoolean(0, false), 0.0, 0.0)
            typedArray.recycle()
        }

        addView(binding.root)

        binding.iconView.setOnClickListener { checkBoxListener?.invoke() }
    }

    fun setState(checked: Boolean, coinsAmount: Double, coinsTotal: Double) {
        // Identical state is skipped so the views are not rewritten; the amounts are compared as
        // doubles.
        if (checked == this.checked && coinsAmount == this.coinsAmount && coinsTotal == this.coinsTotal) return

        this.checked = checked
        this.coinsAmount = coinsAmount
        this.coinsTotal = coinsTotal

        binding.iconView.isSelected = checked
        binding.infoLayout.isVisible = checked
        binding.feeText.text = formatDecimal(coinsAmount)
        binding.amountText.text = formatDecimal(coinsTotal)
    }

    fun setOnCheckBoxClicked(listener: () -> Unit) {
        this.checkBoxListener = listener
    }
}
