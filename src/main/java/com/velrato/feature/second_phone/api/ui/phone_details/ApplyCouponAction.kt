/*
 * Loads a coupon by its code after a half-second pause, and then, only if that code is still the
 * current coupon, either applies the loaded coupon through the view model or shows an error that
 * also carries the second coupon code.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import app.model3.Result2
import kotlinx.coroutines.delay

internal class ApplyCouponAction(
    private val model: SecondPhonePurchaseViewModel,
    private val couponCode: String,
    private val secondCouponCode: String?,
) {
    suspend operator fun invoke() {
        val resources = model.resources
        delay(500)

        val couponResult = model.loadCoupon(couponCode)
        // Drops the result if the entered coupon has changed meanwhile
        val isValid = model.isCurrentCoupon(couponCode)
        if (!isValid) {
            return
        }

        when (couponResult) {
            is Result2.Success -> {
                SecondPhonePurchaseViewModel.applyLoadedCoupon(model, couponCode, secondCouponCode, couponResult.value)
            }
            is Result2.Failure -> {
                // A failure without a message falls back to the generic payment error string.
                val msg = couponResult.message ?: resources.getString(R.string.payment_error_failed)
                model.showCouponError(msg, secondCouponCode)
            }
            is Result2.NetworkFailure -> {
                model.showCouponError(resources.getString(R.string.payment_error_network), secondCouponCode)
            }
        }
    }
}
