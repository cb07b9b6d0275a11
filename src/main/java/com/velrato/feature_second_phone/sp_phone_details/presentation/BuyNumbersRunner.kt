/*
 * Buys several numbers using the given number as a template, with quantity, coupon and month count
 * read from the current ViewState. It handles the result the same way as the single-number runner:
 * analytics and navigation on success, and on failure either the confirmation screen or an error
 * with loading cleared, depending on navigateBackOnError. Unlike that runner, it also clears
 * loading after a successful purchase.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_second_phone.R
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep_user.domain.TempUserRepository

internal class BuyNumbersRunner(
    private val viewModel: SpPurchaseViewModel,
    private val number: SecondPhoneNumber,
    private val navigateBackOnError: Boolean,
) {
    suspend fun run() { with(viewModel) {
        when (val result = buySpMultipleNumbersUseCase.buyNumbers(
            number = number,
            countPhones = viewState.purchaseNumberCount,
            discount = viewState.activeSpCoupon,
            period = viewState.monthCount
        )) {
            is OperationResult.ResultSuccess -> {
                if (number.isKycRequired)
                    analyticsManager.logEvent("kyc_number_purchase_success", analyticsParams)

                analyticsParams.toMutableMap().apply {
                    put("kyc_required", AnalyticsValue.BooleanVal(number.isKycRequired))
                    put("user_authorized", AnalyticsValue.BooleanVal(getUserStatusUseCase.userRepository.isAuthorized))
                }.let { analyticsManager.logEvent("number_purchase_success", it) }

                if (getUserStatusUseCase.userRepository.hasTempUser()) {
                    setTempUserPurchaseUseCase.tempUserRepository.saveSuccessPurchase(TempUserRepository.SuccessPurchase.SecondPhone)
                    navigator.goBack()
                } else navigator.openPaymentScreen()
                // Loading is cleared after navigation has been requested, on both the registered
                // and the unregistered path.
                dispatch(SpPurchaseViewModel.Action.ChangeLoading(false))
            }

            is OperationResult.ResultError -> {
                if (navigateBackOnError) navigator.openConfirmationScreen()
                else {
                    errorMessage.postValue(result.message ?: resourceProvider.getString(R.string.error_purchase_failed_general))
                    dispatch(SpPurchaseViewModel.Action.ChangeLoading(false))
                }
            }

            is OperationResult.ResultNetworkError -> {
                if (navigateBackOnError) navigator.openConfirmationScreen()
                else {
                    // Network errors ignore any message in the result and always show the
                    // check-connection string.
                    errorMessage.postValue(resourceProvider.getString(R.string.error_check_connection_and_retry))
                    dispatch(SpPurchaseViewModel.Action.ChangeLoading(false))
                }
            }
        }
    } }
}
