/*
 * Keeps the payment-methods screen state and drops the selected card from the list when a card
 * removal reports success. The view model registers itself as a removal delegate on creation, and
 * unregister must be called to stop those callbacks. Selection and list changes go as events
 * through sendEvent to the reducer, and the screen reads that reducer's state flow.
 */
package com.renbero.msdk.ui.presentation.main

import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.domain.interactors.card.remove.CardRemoveDelegate
import com.renbero.msdk.ui.base.mvvm.BaseViewModel
import com.renbero.msdk.ui.core.CardRemoveInteractorProxy
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

import kotlinx.coroutines.flow.StateFlow

internal class PaymentMethodsViewModel(
    private val cardRemoveInteractor: CardRemoveInteractorProxy
) : BaseViewModel<PaymentMethodsState, PaymentMethodsUiEvent>(), CardRemoveDelegate {

    override val reducer = PaymentMethodsReducer(PaymentMethodsState())

    init {
        cardRemoveInteractor.addDelegate(this)
    }

    fun unregister() {
        cardRemoveInteractor.removeDelegate(this)
    }

    override val stateFlow: StateFlow<PaymentMethodsState>
        get() = reducer.state

    fun selectMethod(method: UIPaymentMethod?) {
        sendEvent(PaymentMethodsUiEvent.SetCurrentMethod(method = method))
    }

    override fun onSuccess(success: Boolean) {
        sendEvent(
            PaymentMethodsUiEvent.SetPaymentMethods(
                paymentMethods = stateFlow.value.paymentMethods?.mapNotNull {
                    // Filters by equals against the selected method: list [A, B, C] with B
                    // selected becomes [A, C]. With nothing selected or a null list, nothing
                    // changes.
                    if (it != stateFlow.value.currentMethod) it
                    else null
                }
            )
        )
    }

    override fun onStartingRemove() = Unit
    override fun onError(code: ErrorCode, message: String) = Unit
}
