/*
 * Inflates the payment method row into this FrameLayout and forwards taps on the row's root layout
 * to a single listener that callers set from outside.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_default.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velrato.feature_payment.databinding.ItemPaymentMethodBinding
import com.velrato.feature_payment.domain.PaymentType
import com.velrato.feature_payment.domain.toSettings

class PaymentMethodItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val binding: ItemPaymentMethodBinding = ItemPaymentMethodBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This stays null until setOnChangeClicked is called, so earlier taps do nothing. Each call
     * replaces the previous listener.
     */
    private var changeClickedListener: (() -> Unit)? = null

    init {
        binding.rootLayout.setOnClickListener {
            changeClickedListener?.let { listener -> listener() }
        }
    }

    /** Shows the selected payment type's icon and text. */
    fun setPaymentMethod(paymentType: PaymentType) {
        val settings = paymentType.toSettings(isPayPalVaultExist = false)
        binding.imageView.setImageResource(settings.iconRes)
        binding.textView.setText(settings.textRes)
    }

    fun setOnChangeClicked(listener: () -> Unit) {
        this.changeClickedListener = listener
    }
}
