/*
 * Drives the contacts screen by collecting a stream of contacts, filtering them by the search text
 * in state, and publishing UI models. User actions either filter the list again or send one-off
 * events. The full list and the latest filtered list are kept in private fields. This lets a
 * search change filter again without a new emission and lets a click map back to the source
 * contact.
 */
package com.velrato.feature_second_phone_contacts.presentation.app_contacts

import androidx.lifecycle.viewModelScope
import app.contacts.ui.ContactUiMapper
import app.contacts.ui.ContactsFilter
import app.contacts4.ContactsUiState
import logging.Logger2
import app.model3.SpContact
import app.ui3.MviViewModel
import app.usecase.ContactsStreamUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AppContactsViewModel(
    private val getContactsUseCase: ContactsStreamUseCase
) : MviViewModel<ContactsUiState, ContactsAction, ContactsEvent>(
    initialState = ContactsUiState()
) {

    /**
     * Stream failures are only logged, and that ends the collection.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger2.d(throwable)
    }

    private var contacts: List<SpContact> = emptyList()
    /**
     * Stays in the same order as the displayed UI list, so a click's index can select the source
     * contact.
     */
    private var filteredContacts: List<SpContact> = contacts

    init {
        viewModelScope.launch(exceptionHandler) {
            getContactsUseCase(Unit).collect { cl ->
                contacts = cl
                // Reads the search text already in state, so a new emission keeps the user's
                // current filter.
                val searchText = currentState.searchText
                filteredContacts = ContactsFilter.filter(searchText, contacts)
                // The empty message appears only when there is no query, and the no-results
                // message only when a query matched nothing.
                updateState {
                    copy(
                        contacts = ContactUiMapper.toUiModels(filteredContacts),
                        searchText = searchText,
                        isEmptyTextVisible = filteredContacts.isEmpty() && searchText.isEmpty(),
                        isNoResultsVisible = filteredContacts.isEmpty() && searchText.isNotEmpty()
                    )
                }
            }
        }
    }

    override fun onAction(action: ContactsAction) {
        when(action) {
            is ContactsAction.OnSearchTextChange -> {
                filteredContacts = ContactsFilter.filter(action.text, contacts)
                updateState { copy(
                    contacts = ContactUiMapper.toUiModels(filteredContacts),
                    searchText = action.text,
                    isEmptyTextVisible = filteredContacts.isEmpty() && action.text.isEmpty(),
                    isNoResultsVisible = filteredContacts.isEmpty() && action.text.isNotEmpty()
                )}
            }

            is ContactsAction.OnContactClick -> {
                // Position in the displayed list matches the position in the filtered contacts
                val contactIndex = currentState.contacts.indexOfFirst { it.id == action.contactKey }
                // A key missing from the displayed list gives -1, and getOrNull then ends handling
                // without sending an event.
                val contact = filteredContacts.getOrNull(contactIndex) ?: return
                sendEffect(ContactsEvent.ContactClicked(contact))
            }
            ContactsAction.OnClearSearchClick -> {
                sendEffect(ContactsEvent.ClearSearch)
            }
        }
    }
}
