/*
 * Shows the payment method picker sheet: the route read from the fragment goes once to the
 * fragment-scoped view model, and the picker content renders from that same view model inside the
 * themed wrapper.
 */
package com.velrato.feature.payment.api.ui.method_picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import com.velrato.core.navigation.PaymentRoute
import com.velrato.feature.payment.internal.ui.method_picker.MethodPickerAction
import com.velrato.feature.payment.internal.ui.method_picker.PaymentMethodPickerViewModel
import app.navigation.requireRouteFromFragment
import sheet.BasePaymentMethodPickerSheetFragment
import app.esim.theme.ThemeHost.ThemedContent

class PaymentMethodPickerSheet : BasePaymentMethodPickerSheetFragment() {

    private val viewModel: PaymentMethodPickerViewModel by viewModels()

    @Composable
    override fun ComposeContent() {
        // Keyed on Unit, so the route is dispatched when this content enters composition and not
        // again on recomposition.
        LaunchedEffect(Unit) {
            viewModel.handleAction(
                MethodPickerAction.OnArgsReceived(
                    requireRouteFromFragment<PaymentRoute.MethodPicker>()
                )
            )
        }
        ThemedContent(true) {
            PaymentMethodPickerContent(viewModel = viewModel)
        }
    }
}
