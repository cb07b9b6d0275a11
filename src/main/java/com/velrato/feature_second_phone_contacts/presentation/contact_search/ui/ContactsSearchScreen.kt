package com.velrato.feature_second_phone_contacts.presentation.contact_search.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsAction
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel
import kotlinx.coroutines.launch
import search.ContactsSearchViewModel

@Composable
internal fun ContactsSearchScreen(
    viewModel: ContactsSearchViewModel,
    appContactsViewModel: AppContactsViewModel,
    phoneContactsViewModel: PhoneContactsViewModel,
    onRequestContactsPermission: () -> Unit,
    modifier: Modifier,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Run the search whenever the query changes
    LaunchedEffect(state.query) {
        // Keyed on the query only, so a filter change with the same query does not rerun this, and
        // a blank query sends nothing to either view model.
        if (state.query.isNotBlank()) {
            appContactsViewModel.searchQuery(state.query, state.filter)
            phoneContactsViewModel.handleAction(PhoneContactsAction.OnSearchQuery(state.query, state.filter))
        }
    }

    // Collect one-shot events
    LaunchedEffect(lifecycleOwner) {
        // Collection runs only while at least STARTED and restarts on each return. Each collect
        // suspends for its flow's lifetime, so each one needs its own coroutine.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                phoneContactsViewModel.events.collect { handlePhoneCommand(it, onRequestContactsPermission) }
            }
            launch {
                appContactsViewModel.events.collect { handleAppCommand(it, viewModel::handleAction) }
            }
            launch {
                viewModel.events.collect { handleSearchEvent(it, phoneContactsViewModel::handleAction, appContactsViewModel::handleAction) }
            }
        }
    }

    // Keyboard height as padding, shared by both renderers. It is read again whenever the keyboard
    // shows or hides.
    val insets = WindowInsets.ime.asPaddingValues()

    ContactsSearchContent(
        state = state,
        onAction = viewModel::handleAction,
        appContentSlot = { AppContactsScreenRenderer(viewModel = appContactsViewModel, insets = insets) },
        phoneContentSlot = { PhoneContactsScreenRenderer(viewModel = phoneContactsViewModel, insets = insets) },
        modifier = modifier,
    )
}
