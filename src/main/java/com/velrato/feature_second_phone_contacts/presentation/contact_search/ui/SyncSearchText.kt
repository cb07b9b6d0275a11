/*
 * Keeps both contact lists filtered by the shared search text by pushing the search view model's
 * current text to the app and phone view models whenever it changes.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.ContactsAction
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsAction
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.contact_search.ContactsSearchViewModel

@Composable
fun syncSearchText(
    appVm: AppContactsViewModel,
    phoneVm: PhoneContactsViewModel,
    state: State<ContactsSearchViewModel.ViewState>,
) {
    // The effect is keyed on the text value, so it reruns only when the text actually changes. The
    // first composition also sends the initial text, and recompositions with the same text send
    // nothing.
    LaunchedEffect(state.value.searchText) {
        appVm.onAction(ContactsAction.OnSearchTextChange(state.value.searchText))
        phoneVm.handleAction(PhoneContactsAction.OnSearchTextChange(state.value.searchText))
    }
}
