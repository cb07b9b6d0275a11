package com.velrato.feature_second_phone_contacts.presentation.phone_contacts

import app.contacts4.ContactsUiState
import kotlinx.coroutines.flow.FlowCollector

// Stores the loaded contacts and re-applies the current search text.
class ContactListCollector<T>(private val viewModel: PhoneContactsViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The list is stored before filtering, so the current search runs over the new contacts.
        viewModel.contacts = value as List<Nothing>
        viewModel.filterContacts((viewModel.state as ContactsUiState).searchText)
    }
}
