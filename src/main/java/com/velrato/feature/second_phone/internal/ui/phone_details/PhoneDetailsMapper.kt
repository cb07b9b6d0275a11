/*
 * Turns optional discount data and the coupon's editing state into the phone details discount
 * model, or returns an empty model when crypto payment is hidden. The long-term, personal and
 * coupon discounts each become a price text, a status line and a won flag. The status wording
 * switches to plural when at least two discount kinds are present. Percent values go through
 * formatPrice, and money amounts go through formatMoney in USD with two decimals.
 */
package com.velrato.feature.second_phone.internal.ui.phone_details

import com.velrato.feature.second_phone.R
import app.discount.model.CouponState
import discounts.CouponResult
import discounts.CouponValue
import discounts.Discounts
import model.CouponUi
import model.DiscountDetails
import model.PersonalDiscountUi
import model.PhoneDiscountsUi
import money.formatMoney
import app.common.contract.ResourceProvider
import java.math.BigDecimal
import java.math.RoundingMode

internal fun buildPhoneDetails(
    optional: Discounts?,
    coupon: CouponState,
    showCryptoPayment: Boolean,
    resources: ResourceProvider
): PhoneDiscountsUi {
    // Returns before reading the discounts or the coupon, so none of the sections below are built.
    if (!showCryptoPayment) return PhoneDiscountsUi()

    // Counts the non-null discount kinds. For example, long-term and coupon present with personal
    // null gives 2, so the result is true; a null optional gives false.
    val hasMultipleFeatures = optional != null && listOf(optional.longTerm, optional.personal, optional.coupon).count { it != null } >= 2
    val code = coupon.code
    val couponDetails = when {
        // Editing takes precedence over an existing code. The flag is false while the input is
        // loading, or when the text is empty and no code is held; empty text with a code already
        // set gives true.
        coupon.isEditing -> CouponUi.Input(
            coupon.input,
            !(coupon.input.isLoading || (coupon.input.text().isEmpty() && code == null))
        )
        code != null -> {
            // While the coupon is being applied, the previous result is ignored, so the code is
            // shown with null details.
            val couponResult = optional?.takeIf { !coupon.isApplying }?.coupon
            val resultDetails = if (couponResult != null) {
                val isWon = couponResult is CouponResult.Applied
                val status = when (couponResult) {
                    is CouponResult.Applied -> Mark.Won
                    is CouponResult.Rejected -> Mark.Lost
                    is CouponResult.Unavailable -> Mark.NotApplicable
                }
                val couponText = couponResult.value.run {
                    when (this) {
                        is CouponValue.Percent -> {
                            percent.formatPrice().let { couponValue ->
                                // Only a percent coupon can carry a renewal price
                                val renewal = renewalPrice
                                when {
                                    // isWon is true only for Applied, so the cast holds. The
                                    // renewal note is appended only when the coupon will renew and
                                    // a renewal price exists.
                                    isWon && (couponResult as CouponResult.Applied).willRenew && renewal != null ->
                                        "$couponValue ${resources.getFormattedString(R.string.phone_details_coupon_activated_will_be_renewed, formatMoney(renewal, "USD", 2))}"
                                    else -> couponValue
                                }
                            }
                        }

                        is CouponValue.Amount -> formatMoney(amount, "USD", 2)
                        // A result with no value still yields details, with an empty price text.
                        null -> ""
                    }
                }
                DiscountDetails(couponText, statusText(resources, hasMultipleFeatures, status), isWon)
            } else null
            CouponUi.Applied(code, resultDetails)
        }
        else -> CouponUi.None
    }
    val longTerm = optional?.longTerm?.let { longTerm ->
        DiscountDetails(
            price = longTerm.percent.formatPrice(),
            status = statusText(resources, hasMultipleFeatures, if (longTerm.isApplied) Mark.Won else Mark.Lost),
            isWon = longTerm.isApplied
        )
    }
    val personal = optional?.personal?.let { personal ->
        PersonalDiscountUi(
            applyTo = personal.applyTo,
            pillTextColorHex = personal.pillTextColorHex,
            details = DiscountDetails(
                price = personal.discount.percent.formatPrice(),
                status = statusText(resources, hasMultipleFeatures, if (personal.discount.isApplied) Mark.Won else Mark.Lost),
                isWon = personal.discount.isApplied
            )
        )
    }

    return PhoneDiscountsUi(
        isVisible = true,
        longTerm = longTerm,
        personal = personal,
        coupon = couponDetails,
        hasMultipleFeatures = hasMultipleFeatures
    )
}

/**
 * Only Won depends on hasMultipleFeatures, which picks the plural or singular resource; Lost and
 * NotApplicable each have one wording.
 */
private fun statusText(resources: ResourceProvider, hasMultipleFeatures: Boolean, mark: Mark): String {
    return when (mark) {
        Mark.Won -> resources.getString(
            when {
                hasMultipleFeatures -> R.string.common_percents_will_be_applied
                else -> R.string.common_percent_will_be_applied
            }
        )

        Mark.Lost -> resources.getString(R.string.common_percents_will_not_be_applied)
        Mark.NotApplicable -> resources.getString(R.string.common_percents_cannot_be_used)
    }
}

internal fun Double.formatPrice(): String {
    val formatted = BigDecimal.valueOf(this).setScale(1, RoundingMode.HALF_UP).let {
        // Rounds half-up to one decimal, then drops trailing zeros: 12.35 gives "12.4", 15.0 gives
        // "15", and 20.0 strips to 2E+1, which toPlainString prints as "20". A value that rounds
        // to zero, such as 0.04, takes scale 0 and prints "0".
        val value = if (it.signum() == 0) BigDecimal.ZERO.setScale(0) else it.stripTrailingZeros()
        value.toPlainString()
    }
    return "$formatted%"
}
