/*
 * Lists every event the method picker view model handles. Because the interface is sealed, a when
 * over it needs no else branch.
 */
package com.velrato.feature.payment.internal.ui.method_picker

import com.velrato.core.navigation.PaymentRoute
import mvi.UiAction

sealed interface MethodPickerAction : UiAction {
    data object OnCloseClick : MethodPickerAction
    data class OnMethodClick(val methodId: String) : MethodPickerAction
    data class OnArgsReceived(val route: PaymentRoute.MethodPicker) : MethodPickerAction
}
