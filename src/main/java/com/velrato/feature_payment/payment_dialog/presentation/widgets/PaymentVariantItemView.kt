/*
 * Custom row view that inflates its layout into itself and sets it up from XML attributes: badge
 * text with an optional end drawable, an optional icon, and three boolean flags that show or hide
 * masterTv, visaTv and mirTv.
 */
package com.velrato.feature_payment.payment_dialog.presentation.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.velrato.feature_payment.R
import com.velrato.feature_payment.databinding.ItemPaymentVariantBinding
import com.velrato.feature_payment.domain.PaymentType
import com.velrato.feature_payment.domain.toSettings

class PaymentVariantItemView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val binding = ItemPaymentVariantBinding.inflate(LayoutInflater.from(context), this, true)

    /** The row's label, shown in the badge text. */
    var text: CharSequence?
        get() = binding.badgeText.text
        set(value) {
            binding.badgeText.text = value
        }

    /** The payment method's icon; null hides it. */
    var icon: Drawable?
        get() = binding.paymentIcon.drawable
        set(value) {
            binding.paymentIcon.setImageDrawable(value)
            binding.paymentIcon.isVisible = value != null
        }

    /** Shows a payment type's text and icon; selected marks the row the pay button pays with. */
    fun setVariantDto(paymentType: PaymentType, selected: Boolean) {
        val settings = paymentType.toSettings(isPayPalVaultExist = false)
        text = context.getString(settings.textRes)
        icon = context.getDrawable(settings.iconRes)
        isSelected = selected
    }

    init {
        // If attrs is null, no attribute is read and the inflated layout keeps its own defaults.
        attrs?.let { attrSet ->
            // Attributes are read by their index within R.styleable.PaymentVariantItemView
            val typedArray = context.obtainStyledAttributes(attrSet, R.styleable.PaymentVariantItemView, 0, 0)
            binding.badgeText.text = typedArray.getString(1)

            // Index 2 defaults to 0, and 0 as the end drawable leaves badgeText with no compound
            // drawable.
            val endDrawableRes = try {
                typedArray.getResourceId(2, 0)
            } catch (e: Exception) {
                0
            }

            binding.badgeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, endDrawableRes, 0)

            // -1 marks a missing index 0 value, so with no icon attribute paymentIcon is hidden
            // and setImageResource is skipped.
            val iconDrawableRes = try {
                typedArray.getResourceId(0, -1)
            } catch (e: Exception) {
                -1
            }

            binding.paymentIcon.isVisible = iconDrawableRes != -1
            if (iconDrawableRes != -1) {
                binding.paymentIcon.setImageResource(iconDrawableRes)
            }

            binding.masterTv.isVisible = typedArray.getBoolean(3, false)
            binding.visaTv.isVisible = typedArray.getBoolean(5, false)
            binding.mirTv.isVisible = typedArray.getBoolean(4, false)
            // Recycled only after every index has been read, because the TypedArray must not be
            // used afterwards.
            typedArray.recycle()
        }
    }
}
