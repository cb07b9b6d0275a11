/*
 * Turns PayPal payment events into updates on the purchase view model. Cancel and error clear the
 * loading flag, and in-progress sets it. Success clears the loading flag too.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

import com.velrato.feature_top_up_balance.domain.ProductWithCurrency
import com.velrato.feature_top_up_balance.domain.handlers.PayPalSpPaymentHandler
import kotlinx.coroutines.flow.FlowCollector

internal class PayPalEventCollector(
    private val viewModel: SpPurchaseViewModel,
) : FlowCollector<PayPalSpPaymentHandler.PayPalEvent> {
    override suspend fun emit(value: PayPalSpPaymentHandler.PayPalEvent) {
        when (value) {
            is PayPalSpPaymentHandler.PayPalEvent.Cancelled -> {
                viewModel.dispatch(SpPurchaseViewModel.Action.ChangeLoading(false))
            }

            is PayPalSpPaymentHandler.PayPalEvent.Error -> {
                viewModel.dispatch(SpPurchaseViewModel.Action.ChangeLoading(false))
                // The error is only reported for in-app products
                viewModel.viewState.selectedProduct.let {
                    if (it is ProductWithCurrency.InApp)
                        // The selected product and the event's message go to paymentEvent, as the
                        // other payment errors do.
                        viewModel.paymentEvent.postValue(it to (value.message to false))
                }
            }

            is PayPalSpPaymentHandler.PayPalEvent.InProgress ->
                viewModel.dispatch(SpPurchaseViewModel.Action.ChangeLoading(true))

            is PayPalSpPaymentHandler.PayPalEvent.Success ->
                viewModel.dispatch(SpPurchaseViewModel.Action.ChangeLoading(false))
        }
    }
}
