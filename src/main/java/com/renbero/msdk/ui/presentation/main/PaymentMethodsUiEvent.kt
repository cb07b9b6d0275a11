/*
 * Events for PaymentMethodsReducer, each carrying the new value of one PaymentMethodsState field.
 */
package com.renbero.msdk.ui.presentation.main

import androidx.compose.runtime.Immutable

import com.renbero.msdk.ui.base.mvi.UiEvent
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

@Immutable
sealed interface PaymentMethodsUiEvent : UiEvent {
    /**
     * Null leaves no method selected.
     */
    data class SetCurrentMethod(
        val method: UIPaymentMethod?
    ) : PaymentMethodsUiEvent

    data class SetPaymentMethods(
        val paymentMethods: List<UIPaymentMethod>?
    ) : PaymentMethodsUiEvent
}
