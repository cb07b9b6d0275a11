/*
 * Applies payment-methods events to PaymentMethodsState by copying the old state with one field
 * replaced and passing it to updateState, so the other field always keeps its value.
 */
package com.renbero.msdk.ui.presentation.main

import com.renbero.msdk.ui.base.mvi.Reducer
import com.renbero.msdk.ui.base.mvi.UiEvent
import com.renbero.msdk.ui.base.mvi.UiState

internal class PaymentMethodsReducer(state: UiState) : Reducer<UiState, UiEvent>(state) {
    override fun reduce(oldState: UiState, event: UiEvent) {
        when (event) {
            is PaymentMethodsUiEvent.SetCurrentMethod -> {
                // The cast throws if the reducer was built with a state of another type.
                updateState(
                    (oldState as PaymentMethodsState).copy(
                        currentMethod = event.method
                    )
                )
            }

            is PaymentMethodsUiEvent.SetPaymentMethods -> {
                updateState(
                    (oldState as PaymentMethodsState).copy(
                        paymentMethods = event.paymentMethods
                    )
                )
            }
        }
    }
}
