/*
 * Shows the shared contact edit UI from the view model's state and sends every UI action to
 * handleAction.
 */
package com.velrato.feature_second_phone_contacts.presentation.edit_contact.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactViewModel
import contacts.ui.ContactEditScreen

@Composable
fun EditContactScreen(viewModel: EditContactViewModel, modifier: Modifier?) {
    // State is collected only while the lifecycle is at least STARTED, so updates stop when the
    // screen is in the background.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    ContactEditScreen(
        uiState,
        viewModel::handleAction,
        modifier = modifier ?: Modifier
    )
}
