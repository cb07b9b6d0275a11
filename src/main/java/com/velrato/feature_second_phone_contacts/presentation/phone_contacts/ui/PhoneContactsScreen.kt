/*
 * Shows the phone contacts in the shared contacts tab screen, redrawing from the view model's
 * state and passing user input back to the view model. List actions are translated into the phone
 * contacts' own actions, and the allow-access tap opens the permission popup through
 * OnAllowAccessClick.
 */
package com.velrato.feature_second_phone_contacts.presentation.phone_contacts.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.contacts.ContactsTabScreen
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.ContactsAction
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsAction
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel

@Composable
fun PhoneContactsScreen(
    viewModel: PhoneContactsViewModel,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // State is collected only while the lifecycle is at least started.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The tab's list actions go to handleAction as the phone contacts' own actions.
    ContactsTabScreen(
        state,
        { action ->
            viewModel.handleAction(
                when (action) {
                    is ContactsAction.OnContactClick -> PhoneContactsAction.OnContactClick(action.contactKey)
                    is ContactsAction.OnSearchTextChange -> PhoneContactsAction.OnSearchTextChange(action.text)
                    // The when has no else branch, so any new ContactsAction case stops this from
                    // compiling until it is mapped here.
                    ContactsAction.OnClearSearchClick -> PhoneContactsAction.OnClearSearchClick
                }
            )
        },
        null,
        contentPadding,
        { viewModel.handleAction(PhoneContactsAction.OnAllowAccessClick) },
    )
}
