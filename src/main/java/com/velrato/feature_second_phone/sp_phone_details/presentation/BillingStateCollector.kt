/*
 * Maps billing manager states onto the purchase screen. Loading and Error toggle the loading flag,
 * and Idle is ignored. Success saves the reported value as the coins balance, requests in-app
 * products again, and then refreshes the screen, in that order.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

import com.velrato.rep_billing.domain.BillingManager
import kotlinx.coroutines.flow.FlowCollector

internal class BillingStateCollector(
    private val viewModel: SpPurchaseViewModel,
) : FlowCollector<BillingManager.BillingState> {
    override suspend fun emit(value: BillingManager.BillingState) {
        when (value) {
            is BillingManager.BillingState.Error -> {
                viewModel.dispatch(SpPurchaseViewModel.Action.ChangeLoading(false))
                viewModel.errorMessage.postValue(value.msg)
            }

            is BillingManager.BillingState.Idle -> Unit
            is BillingManager.BillingState.Loading -> viewModel.dispatch(
                SpPurchaseViewModel.Action.ChangeLoading(
                    true
                )
            )

            is BillingManager.BillingState.Success -> {
                // value.price is written straight into the user repository reached through the use
                // case, and the use case itself is not invoked.
                viewModel.setUserCoinsBalanceUseCase.userRepository.setBonusBalance(value.price)
                viewModel.requestInAppsUseCase.requestInApps()
                viewModel.updateProducts()
            }
        }
    }
}
