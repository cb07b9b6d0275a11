/*
 * Shows the contact search screen. It observes the search view model's state and passes it to
 * ContactsSearchContent, together with its dispatch function and the two tab pages as composable
 * lambdas. Both pages are given the same keyboard-height padding. The back action only signals
 * closeSearchEvent and does not navigate.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_search.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.ui.AppContactsScreen
import com.velrato.feature_second_phone_contacts.presentation.contact_search.ContactsSearchViewModel
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.ui.PhoneContactsScreen

@Composable
internal fun ContactsSearchScreen(
    viewModel: ContactsSearchViewModel,
    appContactsViewModel: AppContactsViewModel,
    phoneContactsViewModel: PhoneContactsViewModel,
    onRequestContactsPermission: () -> Unit,
    modifier: Modifier,
) {
    // observeAsState needs a starting value, so viewState is shown until the LiveData emits for
    // the first time.
    val state = viewModel.state.observeAsState(viewModel.viewState)
    val lifecycleOwner = LocalLifecycleOwner.current

    // The search text goes to both tabs' view models whenever it changes.
    syncSearchText(appContactsViewModel, phoneContactsViewModel, state)

    // One-shot events of both tabs, collected while at least STARTED.
    LaunchedEffect(lifecycleOwner) {
        // Keyed on the lifecycle owner, so the collection restarts only when the owner changes and
        // not on each recomposition.
        observeSearchEvents(lifecycleOwner, phoneContactsViewModel, appContactsViewModel, viewModel, onRequestContactsPermission)
    }

    // Keyboard height as padding, shared by both pages.
    val insets = WindowInsets.ime.asPaddingValues()

    // onBack sets closeSearchEvent to Unit, and whatever observes that event does the closing.
    ContactsSearchContent(
        uiState = state.value,
        onAction = viewModel::dispatch,
        onBack = { viewModel.closeSearchEvent.value = Unit },
        appContactsPage = { AppContactsScreen(viewModel = appContactsViewModel, padding = insets) },
        phoneContactsPage = { PhoneContactsScreen(viewModel = phoneContactsViewModel, contentPadding = insets) },
        modifier = modifier,
    )
}
