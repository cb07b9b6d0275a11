/*
 * Applies payment-methods events to PaymentMethodsState by copying the old state with one field
 * replaced and passing it to updateState, so the other field always keeps its value.
 */
package com.renbero.msdk.ui.presentation.main

import com.renbero.msdk.ui.base.mvi.Reducer

internal class PaymentMethodsReducer(state: PaymentMethodsState) :
    Reducer<PaymentMethodsState, PaymentMethodsUiEvent>(state) {
    override fun reduce(oldState: PaymentMethodsState, event: PaymentMethodsUiEvent) {
        when (event) {
            is PaymentMethodsUiEvent.SetCurrentMethod -> {
                updateState(
                    oldState.copy(
                        currentMethod = event.method
                    )
                )
            }

            is PaymentMethodsUiEvent.SetPaymentMethods -> {
                updateState(
                    oldState.copy(
                        paymentMethods = event.paymentMethods
                    )
                )
            }
        }
    }
}
