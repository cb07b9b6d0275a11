/*
 * Hosts the contacts list screen. The list view model's state is collected with lifecycle
 * awareness and passed to ContactsScreen together with its action handler. The app-contacts and
 * phone-contacts pages are built from their own view models. All three view models, plus the
 * clear-search and permission callbacks, are handed to collectContactsListEffects.
 */
package com.velrato.feature_second_phone_contacts.presentation.contacts_list.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListViewModel
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.ui.AppContactsScreen
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.ui.PhoneContactsScreen
import app.compose.contacts.ContactsScreen

/**
 * Contacts list screen.
 *
 * Collects the state of [viewModel] and renders it with [ContactsScreen].
 */
@Composable
fun ContactsListScreen(
    viewModel: ContactsListViewModel,
    appContactsViewModel: AppContactsViewModel,
    phoneContactsViewModel: PhoneContactsViewModel,
    onClearSearch: () -> Unit,
    onRequestContactsPermission: () -> Unit,
    modifier: Modifier?,
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so state
    // emitted while the screen is hidden is not collected until it is visible again.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so effect collection starts once per owner instead of on every
    // recomposition, and restarts only if a different owner is supplied.
    LaunchedEffect(lifecycleOwner) {
        collectContactsListEffects(
            lifecycleOwner = lifecycleOwner,
            phoneContacts = phoneContactsViewModel,
            appContacts = appContactsViewModel,
            listViewModel = viewModel,
            onDismiss = onClearSearch,
            onRequestPermission = onRequestContactsPermission
        )
    }

    // A null modifier falls back to the plain Modifier, and the two pages are passed as lambdas so
    // ContactsScreen decides when each is composed.
    ContactsScreen(
        uiState = uiState,
        onAction = viewModel::onAction,
        appContactsPage = { AppContactsScreen(viewModel = appContactsViewModel) },
        phoneContactsPage = { PhoneContactsScreen(viewModel = phoneContactsViewModel) },
        modifier = modifier ?: Modifier,
    )
}
