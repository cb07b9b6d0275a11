/*
 * Renders the payment method picker by collecting the view model's state with lifecycle awareness
 * and handing it, with the view model's action handler, to ResultsScreen.
 */
@file:JvmName("PaymentMethodPickerScreenKt")

package com.velrato.feature.payment.internal.ui.method_picker.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.results.ResultsScreen
import com.velrato.feature.payment.internal.ui.method_picker.PaymentMethodPickerViewModel

@Composable
fun PaymentMethodPickerScreen(
    viewModel: PaymentMethodPickerViewModel,
    modifier: Modifier = Modifier
) {
    // Collection pauses while the lifecycle is below STARTED, keeping the last value.
    val screenState = viewModel.state.collectAsStateWithLifecycle()
    ResultsScreen(
        state = screenState.value,
        onAction = viewModel::handleAction
    )
}
