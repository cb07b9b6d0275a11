/*
 * Buys one second-phone number for the view model and reacts to the result. It calls the buy use
 * case with the number and with the coupon and month count read from the current ViewState. On
 * success it sends analytics and navigates. On failure, navigateBackOnError decides between
 * opening the confirmation screen and showing an error with loading cleared. Every member used
 * inside run comes from the view model through the with block.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.sp_phone_details.domain.BuySPNumberUseCase
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep_user.domain.TempUserRepository

internal class BuyNumberRunner(
    private val viewModel: SpPurchaseViewModel,
    private val number: SecondPhoneNumber,
    private val navigateBackOnError: Boolean,
) {
    suspend fun run() { with(viewModel) {
        when (val result = buySPNumberUseCase.buyNumber(
            number = number,
            discount = viewState.activeSpCoupon,
            period = viewState.monthCount
        )) {
            is BuySPNumberUseCase.BuyNumberOperationResult.ResultSuccess -> {
                if (number.isKycRequired)
                    analyticsManager.logEvent("kyc_number_purchase_success", analyticsParams)

                // toMutableMap builds a new map, so kyc_required and user_authorized are added
                // only to the copy and the view model's analyticsParams stay unchanged.
                analyticsParams.toMutableMap().apply {
                    put("kyc_required", AnalyticsValue.BooleanVal(number.isKycRequired))
                    put("user_authorized", AnalyticsValue.BooleanVal(getUserStatusUseCase.userRepository.isAuthorized))
                }.let { analyticsManager.logEvent("number_purchase_success", it) }

                // Temporary users get the SecondPhone success flag and go back, while
                // signed-in users are sent to the payment screen. This success path never
                // resets the loading flag.
                if (getUserStatusUseCase.userRepository.hasTempUser()) {
                    setTempUserPurchaseUseCase.tempUserRepository.saveSuccessPurchase(TempUserRepository.SuccessPurchase.SecondPhone)
                    navigator.goBack()
                } else navigator.openPaymentScreen()
            }

            is BuySPNumberUseCase.BuyNumberOperationResult.ResultNoNumberError -> {
                if (navigateBackOnError)
                    navigator.openConfirmationScreen()
                else {
                    // A null message falls back to the generic purchase-failed string, and apart
                    // from that the no-number case is handled exactly like ResultError.
                    errorMessage.postValue(result.message ?: resourceProvider.getString(R.string.error_purchase_failed_general))
                    dispatch(SpPurchaseViewModel.Action.ChangeLoading(false))
                }
            }

            is BuySPNumberUseCase.BuyNumberOperationResult.ResultError -> {
                if (navigateBackOnError) navigator.openConfirmationScreen()
                else {
                    errorMessage.postValue(result.message ?: resourceProvider.getString(R.string.error_purchase_failed_general))
                    dispatch(SpPurchaseViewModel.Action.ChangeLoading(false))
                }
            }

            is BuySPNumberUseCase.BuyNumberOperationResult.ResultNetworkError -> {
                if (navigateBackOnError) navigator.openConfirmationScreen()
                else {
                    errorMessage.postValue(resourceProvider.getString(R.string.error_check_connection_and_retry))
                    dispatch(SpPurchaseViewModel.Action.ChangeLoading(false))
                }
            }
        }
    } }
}
