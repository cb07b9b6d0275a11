/*
 * Shows one eSIM bundle at checkout: its flag or image, coverage, data and duration labels, and
 * its price, struck through next to a discounted price when a coupon applies. The layout is
 * inflated once, and the click handlers are wired once at construction to forward to replaceable
 * listener fields. After that, bindBundle fills the content, setSubscriptionInfo reveals the
 * subscription row, and setSubscriptionState toggles its selection.
 */
package com.velrato.feature_payment.presentation.md_checkout.widgets

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.applyDiscount
import com.velrato.core_resources.formatCount
import com.velrato.core_resources.formatCurrency
import com.velrato.feature_payment.R
import com.velrato.feature_payment.databinding.ItemMdPaymentBinding
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_plans.domain.EsimBundleType
import com.bumptech.glide.Glide

class MdPaymentItemView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    val binding = ItemMdPaymentBinding.inflate(LayoutInflater.from(context), this, true)
    // Views by role among the binding's otherwise unread fields: subtitleText = country count,
    // titleText = local coverage label, footerLayout = subscription row, detailsLayout = eSIM
    // number row, valueText = price before the discount.

    /**
     * Null until bindBundle runs; until then, taps on the country count do nothing.
     */
    private var coverageClickListener: (() -> Unit)? = null

    /**
     * Null until setSubscriptionInfo runs; until then, taps on the logo do nothing.
     */
    private var subscriptionClickListener: (() -> Unit)? = null

    init {
        with (binding) {
            with(iconImage) {
                // Clips the icon's drawing to its outline, so the flag takes the view's background
                // shape.
                clipToOutline = true
                setImageResource(FlagCountryMapper.getFlagResId(context, "EE"))
            }
            statusText.text = FlagCountryMapper.getRegionNameDefault(context, "EE")
            // The click handlers read the fields at tap time, so later calls can swap the
            // listeners without re-registering them.
            subtitleText.setOnClickListener { coverageClickListener?.invoke() }
            logoImage.setOnClickListener { subscriptionClickListener?.invoke() }
            // The subscription row stays hidden until setSubscriptionInfo shows it.
            footerLayout.visibility = View.GONE
        }
    }

    fun bindBundle(bundle: EsimBundle, discount: Coupon.Discount?, onCoverageClickListener: () -> Unit) {
        coverageClickListener = onCoverageClickListener
        with (bundle) {
            with (binding) {
                when (bundleType) {
                    // Local bundles show their own image cropped to fill the view, with a local
                    // coverage label; every other type shows a region flag centred whole, with a
                    // country count.
                    EsimBundleType.Local -> {
                        shapeImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        Glide.with(context)
                            .load(image)
                            .into(shapeImage)
                        titleText.visibility = View.VISIBLE
                        subtitleText.visibility = View.GONE
                    }
                    else -> {
                        shapeImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        Glide.with(context)
                            .load(FlagCountryMapper.getRegionFlagResId(isoName2))
                            .into(shapeImage)
                        titleText.visibility = View.GONE
                        // countries.size serves as both the plural selector and the format
                        // argument, so three countries picks the plural form and prints 3.
                        subtitleText.text = resources.getQuantityString(R.plurals.md_countries_regions, countries.size, countries.size)
                        subtitleText.visibility = View.VISIBLE
                    }
                }
                // Only worldwide bundles show the eSIM number container.
                val detailVisibility = if (isWorldwide) View.VISIBLE else View.GONE
                detailsLayout.visibility = detailVisibility

                noteText.text = FlagCountryMapper.getRegionName(context, isoName2, countries.size)
                // Worldwide bundles show fixed text here in place of the data amount and the day
                // count.
                labelText.text = if (isWorldwide) resources.getText(R.string.md_from) else formatCount(context, dataAmount)
                amountText.text = if (isWorldwide) resources.getText(R.string.md_data_days) else resources.getQuantityString(R.plurals.data_count_days, duration, duration)
                if (discount != null) {
                    with(valueText) {
                        visibility = View.VISIBLE
                        val priceString = formatCurrency(price, currency, 2)
                        val spanText = SpannableString(priceString)
                        // The span covers the whole formatted price, from 0 to its length, so all
                        // of it is struck through.
                        spanText.setSpan(StrikethroughSpan(), 0, spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        text = spanText
                    }
                    with(dateText) {
                        // The coupon percent is applied to the original price, and the result is
                        // shown with two decimals in the same currency.
                        val discountAmount = applyDiscount(price, discount.percent)
                        text = formatCurrency(discountAmount, currency, 2)
                    }

                } else {
                    // Hidden explicitly so that a struck-through price from an earlier discounted
                    // bind does not linger when the view is rebound without a coupon.
                    binding.valueText.visibility = View.GONE
                    binding.dateText.text = formatCurrency(price, currency, 2)
                }
            }
        }
    }

    fun setSubscriptionInfo(onSubscriptionClickedListener: () -> Unit) {
        subscriptionClickListener = onSubscriptionClickedListener
        binding.footerLayout.visibility = View.VISIBLE
    }

    fun setSubscriptionState(isSelected: Boolean) {
        // Sets only the logo's selected drawable state; the click listener does not change it.
        binding.logoImage.isSelected = isSelected
    }
}
