/*
 * Connects PhoneDialViewModel to DialScreen by collecting its state and forwarding each user
 * action to handleAction.
 */
package com.velrato.feature_second_phone_call.phone_dial.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose7.PhoneDialScreen.DialScreen
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialViewModel

@Composable
fun PhoneDialScreen(viewModel: PhoneDialViewModel, modifier: Modifier?) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    // A null modifier falls back to the plain Modifier.
    DialScreen(state.value, viewModel::handleAction, modifier ?: Modifier)
}
