/*
 * Keeps contacts that have a phone number and publishes a search-filtered subset as view state.
 * Each repository emission replaces the cached list and reapplies the current search, and
 * filterContacts dispatches ShowContacts for reduce to store.
 */
package com.velrato.feature_second_phone_contacts.presentation.common

import androidx.lifecycle.viewModelScope
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_second_phone_contacts.domain.GetContactsUseCase
import com.velrato.rep_second_phone_contacts.domain.SpContact
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ContactsViewModel @Inject constructor(
    val getContactsUseCase: GetContactsUseCase
) : BaseViewModel<ContactsViewModel.ViewState, ContactsViewModel.Action>(
    initialState = ViewState()
) {

    var contacts = emptyList<SpContact>()

    init {
        viewModelScope.launch {
            getContactsUseCase.repository.observeContacts().collect {
                contacts = it.filter { contact -> contact.phones.isNotEmpty() }
                // Reapplying the stored query keeps the shown list matching it when contacts
                // change.
                filterContacts(viewState.searchText)
            }
        }
    }

    /**
     * The list and the query that produced it are always replaced together.
     */
    override fun reduce(viewAction: Action): ViewState =
        when (viewAction) {
            is Action.ShowContacts -> viewState.copy(
                searchText = viewAction.searchText,
                contacts = viewAction.contacts
            )
        }

    fun filterContacts(searchText: String) {
        val filteredContacts = ArrayList(
            contacts.filter {
                // Names match ignoring case, phone numbers by case-sensitive substring. An empty
                // query keeps every contact, and query 12 keeps a number like +3 123.
                it.name.contains(searchText, true) ||
                        it.phones.any { phone -> phone.contains(searchText) }
            }
        )
        dispatch(Action.ShowContacts(searchText, filteredContacts))
    }

    data class ViewState(
        val contacts: List<SpContact> = emptyList(),
        val searchText: String = ""
    ) : MviViewState


    sealed class Action : MviAction {
        class ShowContacts(val searchText: String, val contacts: ArrayList<SpContact>) : Action()
    }

}
