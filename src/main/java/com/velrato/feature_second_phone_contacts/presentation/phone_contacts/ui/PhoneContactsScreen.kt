package com.velrato.feature_second_phone_contacts.presentation.phone_contacts.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel
import contactstab.ContactsTabContent
import app.ui.compose3.ContactsFilter
import layout.symmetricValues

@Composable
fun PhoneContactsScreen(
    viewModel: PhoneContactsViewModel,
    modifier: Modifier = Modifier,
    contentPadding: ContactsFilter = symmetricValues(),
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Actions from the content go straight to handleAction.
    ContactsTabContent(
        state,
        viewModel::handleAction,
        null,
        contentPadding,
    )
}
