/*
 * Debounces a multi-number price preview, reloads pricing with the coupon, and checks whether that
 * coupon still gives a discount for the chosen count. A rejected coupon shows an error toast and
 * is cleared. Otherwise the user status is reloaded.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import com.velrato.core.domain.entry.CouponPreviewErrorCode
import com.velrato.feature.second_phone.api.R
import app.discount.CouponApplyResult
import app.coupon.getErrorMessage
import app.elledor.pricing.PlanDiscountMapper
import kotlinx.coroutines.delay

internal suspend fun SecondPhonePurchaseViewModel.scheduleMultiPreview(
    numbersCount: Int,
    couponCode: String?
) {
    // Because delay is a cancellation point, a coroutine cancelled within 350 ms never starts the
    // pricing load.
    delay(350)
    loadMultiPricing(numbersCount, couponCode)

    if (!checkCouponEligible(couponCode)) return

    // True when the coupon was rejected for this numbers count and an error was shown
    val couponRejected = run {
        val coupon = couponCode ?: return@run false
        // The coupon is judged only when it matches both the stored code and the code the
        // multi-pricing was built with. Any mismatch counts as not rejected.
        if (coupon != purchaseData.couponCode ||
            purchaseData.multiPricedCoupon != coupon
        ) return@run false

        val mp = purchaseData.multiPricing
        if (mp == null || mp.numbersCount != numbersCount) return@run false

        val pricing = purchaseData.pricing
        val result = planDiscountMapper.buildDiscountResult(
            PlanDiscountMapper.Params(
                pricing = pricing,
                multiPricing = mp,
                buyNumbersCount = numbersCount,
                offeredMonths = offeredMonthsFor(pricing)
            )
        )
        // Accepted ends the check. The other two results carry the error code used for the toast.
        val code = when (result) {
            CouponApplyResult.Accepted -> return@run false
            is CouponApplyResult.AppliesToNoPeriod -> result.code
            is CouponApplyResult.Invalid -> result.code
        }
        sendEffect(
            PhoneDetailsEffect.ShowErrorToast(
                resourceProvider.getErrorMessage(CouponPreviewErrorCode.fromCode(code))
                    ?: resourceProvider.getString(R.string.coupon_error_invalid)
            )
        )
        resetCouponFields()
        true
    }
    if (couponRejected) return

    loadUserStatus()
}
