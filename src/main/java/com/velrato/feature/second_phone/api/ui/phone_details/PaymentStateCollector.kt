/*
 * Reacts to payment states for the second-phone purchase only while b yields a value for the
 * pending play product key, and ignores success and error states that are not subscriptions.
 * Success, error and cancellation each pass that key to c. Success then updates the balance,
 * refreshes in-apps and sets buying active. Error and cancel clear isLoading, and Loading sets it.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import app.model3.PaymentState
import kotlinx.coroutines.flow.FlowCollector
import text.errorMessage
import viewstate.notify

class PaymentStateCollector(
    private val model: SecondPhonePurchaseViewModel,
) : FlowCollector<PaymentState> {
    override suspend fun emit(value: PaymentState) {
        model.savedState.b<String>("sp_purchase_pending_play_product") ?: return

        if (value is PaymentState.Success && !value.isSub) return
        if (value is PaymentState.ErrorState && !value.isSub) return

        when (value) {
            is PaymentState.Success -> {
                model.savedState.c("sp_purchase_pending_play_product")
                model.configState.balanceStore.update(value.newBalance)
                model.refreshInAppsUseCase.invoke()
                model.setBuyingActive(true)
            }
            is PaymentState.ErrorState -> {
                model.savedState.c("sp_purchase_pending_play_product")
                model.purchaseData = model.purchaseData.copy(isLoading = false)
                // The error branch rebuilds the state from both parts via updateState instead of
                // calling notify, then shows the mapped error message in a popup.
                model.updateState { phoneDetails, purchaseState ->
                    (phoneDetails to purchaseState).toState()
                }
                model.sendEffect(PhoneDetailsEffect.ShowPopupError(value.error.errorMessage(model.resources)))
            }
            is PaymentState.UserCancelled -> {
                model.savedState.c("sp_purchase_pending_play_product")
                model.purchaseData = model.purchaseData.copy(isLoading = false)
                notify(model)
            }
            is PaymentState.Loading -> {
                model.purchaseData = model.purchaseData.copy(isLoading = true)
                notify(model)
            }
            is PaymentState.Idle -> {}
        }
    }
}
