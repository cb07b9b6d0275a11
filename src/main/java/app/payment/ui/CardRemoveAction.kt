/*
 * Actions the card-removal presenter dispatches: replace the listed payment methods, or set the
 * currently selected method.
 */
package app.payment.ui

import mvi.UiAction
import payment.method.PaymentMethodListItem
import payment.method.PaymentMethodModel

sealed interface CardRemoveAction : UiAction {
    data class SetPaymentMethods(val paymentMethods: ArrayList<PaymentMethodListItem>) :
        CardRemoveAction

    data class SetCurrentMethod(val method: PaymentMethodModel?) : CardRemoveAction
}
