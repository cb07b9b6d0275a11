/*
 * Asks for renewal options priced with a coupon code and folds the outcome into view-model state.
 * An invalid coupon sets an input error, a valid one replaces the options, and a failed request
 * sets a message.
 */
package com.velrato.feature.second_phone.internal.ui.renew

import com.velrato.core.domain.entry.CouponPreviewErrorCode
import com.velrato.feature.second_phone.R
import coupon.couponErrorMessage
import app.discount.RenewalResult

internal suspend fun RenewNumberViewModel.applyCouponRequest(couponCode: String) {
    val numberId = args.model.phoneNumberId
    when (val result = renewalOptionsLoader.repository.getRenewalOptions(numberId, couponCode)) {
        is RenewalResult.Success -> {
            val options = result.value
            val coupon = options.coupon
            // A coupon that came back invalid shows its error instead of being applied
            if (coupon != null && !coupon.isValid) {
                val couponError = CouponPreviewErrorCode.fromCode(coupon.errorCode)
                val message = resources.couponErrorMessage(couponError)
                // couponErrorMessage may return null for a code, so the generic library error
                // string fills in.
                val errorText = message ?: resources.getString(R.string.library_error_message)
                reduceState { copy(couponInput = couponInput.copy(error = errorText)) }
                return
            }

            // Cancels any running loadOptionsJob before this coupon's options go into state.
            loadOptionsJob?.cancel()
            reduceState { copy(couponInput = couponInput.copy(value = couponCode)) }
            reduceState { copy(renewalOptions = options) }
            // handleTopUpResult works from the options just stored.
            handleTopUpResult(options)
        }
        is RenewalResult.Error -> reduceState { copy(message = result.mapToErrorReason()) }
    }
}
