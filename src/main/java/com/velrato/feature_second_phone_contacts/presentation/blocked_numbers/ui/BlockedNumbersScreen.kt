/*
 * Binds the blocked numbers view model to Content, collecting its state with lifecycle awareness
 * and passing handleAction as the event callback.
 */
package com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.contacts2.Content
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.BlockedNumbersViewModel

@Composable
internal fun BlockedNumbersScreen(
    viewModel: BlockedNumbersViewModel,
    modifier: Modifier?,
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Remembered per view model, so Content gets the same callback across recompositions.
    val onAction = remember(viewModel) { viewModel::handleAction }
    Content(uiState, onAction, modifier ?: Modifier)
}
