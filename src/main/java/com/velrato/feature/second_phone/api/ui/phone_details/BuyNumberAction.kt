/*
 * Buys a phone number through the purchase use case and turns the result into analytics events, a
 * toast or an error popup. It takes the coupon, discount status and month count from the view
 * model's purchaseData, and on success hands over to refreshAfterPurchase. On any error in the KYC
 * flow it only navigates to the unavailable screen; otherwise it shows a popup, clears the loading
 * flag in purchaseData and calls notify on the model.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import com.velrato.feature.second_phone.internal.domain.usecase.purchase.BuySecondPhoneNumberUseCase
import app.discount.ApiResult2
import app.discount.DiscountOutcome
import entities.PhoneNumber
import app.secondphone.nav.openSpUnavailable
import app.locale.formatServerDate
import app.analytics2.AttributionValue
import viewstate.notify

internal class BuyNumberAction(
    private val model: SecondPhonePurchaseViewModel,
    private val phoneNumber: PhoneNumber,
    private val isKycFlow: Boolean,
) {
    suspend operator fun invoke() {
        val analytics = model.analytics
        val navigator = model.navigator
        val resources = model.resources
        val useCase = model.buySecondPhoneNumberUseCase
        val discountStatus = model.purchaseData.discountStatus
        // The stored coupon is sent only when a discount status exists and is not NotApplicable; a
        // null status or NotApplicable sends no coupon.
        val applyingCoupon = when (discountStatus) {
            null, is DiscountOutcome.NotApplicable -> null
            else -> model.purchaseData.applyingSpCoupon
        }
        val monthCount = model.purchaseData.monthCount
        val result = useCase.invoke(
            BuySecondPhoneNumberUseCase.Param(
                phoneNumber = phoneNumber,
                appliedCoupon = applyingCoupon,
                monthCount = monthCount
            )
        )

        when (result) {
            is ApiResult2.ApiResultSuccess -> {
                // KYC purchases log an extra event with the base params, before the general
                // success event.
                if (phoneNumber.isKycRequired) {
                    analytics.logEvent("kyc_number_purchase_success", model.analyticsParams)
                }
                // The general event adds kyc_required and, below, user_authorized to the model's
                // analytics params.
                val analyticsParams = model.analyticsParams + ("kyc_required" to AttributionValue.BooleanValue(
                    phoneNumber.isKycRequired
                ))
                val isAuthorized = model.getUserStatusUseCase.authRepository.isAuthorized()
                analytics.logEvent(
                    "number_purchase_success",
                    analyticsParams + ("user_authorized" to AttributionValue.BooleanValue(isAuthorized))
                )
                val phonePkg = result.value
                // With a package returned, the message gets a second line from the plural
                // resource, chosen by total and filled with total and the formatted expiry date,
                // so a total of 3 picks the plural form for 3. Without a package only the first
                // line is shown.
                val successMsg = if (phonePkg != null) {
                    val total = phonePkg.total
                    val formattedDate = formatServerDate(phonePkg.expiresAt)
                    val quantityText = resources.getQuantityString(R.plurals.secondphone_added, total, total, formattedDate)
                    resources.getString(R.string.secondphone_purchased) + "\n" + quantityText
                } else {
                    resources.getString(R.string.secondphone_purchased)
                }
                model.sendEffect(PhoneDetailsEffect.ShowSuccessToast(successMsg))
                SecondPhonePurchaseViewModel.refreshAfterPurchase(model)
            }
            is ApiResult2.ApiResultError -> if (isKycFlow) {
                openSpUnavailable(navigator)
            } else {
                val errorMsg =
                    result.message ?: resources.getString(R.string.payment_error_failed)
                model.sendEffect(PhoneDetailsEffect.ShowPopupError(errorMsg))
                model.purchaseData = model.purchaseData.copy(isLoading = false)
                notify(model)
            }
            is ApiResult2.NetworkError -> if (isKycFlow) {
                openSpUnavailable(navigator)
            } else {
                val errorMsg = resources.getString(R.string.payment_error_network)
                model.sendEffect(PhoneDetailsEffect.ShowPopupError(errorMsg))
                model.purchaseData = model.purchaseData.copy(isLoading = false)
                notify(model)
            }
            is ApiResult2.ApiResultCodeError -> if (isKycFlow) {
                openSpUnavailable(navigator)
            } else {
                // This branch shows the error code itself as the popup text, falling back to the
                // generic failure string when it is null.
                val errorMsg =
                    result.code ?: resources.getString(R.string.payment_error_failed)
                model.sendEffect(PhoneDetailsEffect.ShowPopupError(errorMsg))
                model.purchaseData = model.purchaseData.copy(isLoading = false)
                notify(model)
            }
        }
    }
}
