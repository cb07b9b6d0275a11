/*
 * Loads the device contacts once at creation and shows them filtered by the search text, routing
 * every list update through filterContacts. The full list and the filtered list are kept side by
 * side, and the filtered list is also mapped into UI state in the same order. User input arrives
 * through handleAction, and the answer to the access popup arrives through collectResults.
 * Permission is tracked as unknown, denied or granted, and contacts are reloaded only when a
 * denial turns into a grant.
 */
package com.velrato.feature_second_phone_contacts.presentation.phone_contacts

import androidx.lifecycle.viewModelScope
import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.args.PopupArgs
import com.velrato.core.navigation.args.PopupButtonArgs
import com.velrato.core.navigation.args.PopupResultArgs
import com.velrato.core.navigation.args.PopupTextArgs
import app.contacts.ui.ContactUiMapper
import app.contacts.ui.ContactsFilter
import app.contacts4.ContactsStateReducer
import app.contacts4.ContactsUiState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger2
import app.model3.SpContact
import app.nav.result.RouteNavigator
import navigator.valuesOf
import app.usecase.GetContactsUseCase
import app.ui3.MviViewModel

class PhoneContactsViewModel(
    val getPhoneContactsUseCase: GetContactsUseCase,
    private val navigator: RouteNavigator,
) : MviViewModel<ContactsUiState, PhoneContactsAction, PhoneContactsActions>(ContactsUiState()) {

    /**
     * Uncaught exceptions from the load coroutines are only logged, so a failed load leaves
     * contacts at their previous value.
     */
    private val exceptionHandler = ExceptionHandler()

    var contacts: List<SpContact> = emptyList()
    private var filteredContacts: List<SpContact> = emptyList()
    /**
     * Null until the first OnPermissionChecked; filterContacts treats null like granted, so the
     * screen does not show the no-access state before the check.
     */
    private var hasPermission: Boolean? = null
    /**
     * Holds the one running load; it is cancelled before a new one starts so an older load cannot
     * overwrite newer contacts.
     */
    private var loadJob: Job? = null

    init {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(exceptionHandler) {
            loadContacts()
        }
    }

    suspend fun loadContacts() {
        // Takes only the first value of the use case's flow; later changes are not seen until
        // another load.
        contacts = getPhoneContactsUseCase(Unit).first()
        // Reapplies whatever the user typed while loading was still running.
        filterContacts(currentState.searchText)
    }

    override suspend fun collectResults() {
        // The key must match the one passed with the popup route in OnAllowAccessClick; only the
        // end button's result leads to the permission request.
        navigator.observeResult("phone_contacts_access").valuesOf<PopupResultArgs>().collect { result ->
            if (result == PopupResultArgs.End) {
                sendEffect(PhoneContactsActions.RequestContactsPermission)
            }
        }
    }

    override fun handleAction(action: PhoneContactsAction) {
        when (action) {
            is PhoneContactsAction.OnSearchTextChange -> filterContacts(action.text)
            is PhoneContactsAction.OnContactClick -> {
                // currentState.contacts is the UI mapping of filteredContacts in the same order,
                // so this index points at the same contact there; an unknown key gives -1,
                // getOrNull returns null and no effect is sent.
                val index = currentState.contacts.indexOfFirst { it.id == action.contactKey }
                filteredContacts.getOrNull(index)?.let { contact ->
                    sendEffect(PhoneContactsActions.ContactClicked(contact))
                }
            }

            PhoneContactsAction.OnAllowAccessClick -> {
                // The route carries the key that collectResults listens on, which ties the popup's
                // answer back to this view model.
                val route = CommonRoute.Popup(
                    PopupArgs(
                        title = PopupTextArgs.Res(2131886765),
                        endButton = PopupButtonArgs(PopupTextArgs.Res(2131886202), null),
                        startButton = PopupButtonArgs(PopupTextArgs.Res(2131886222), null),
                    ),
                    "phone_contacts_access",
                )
                navigator.navigate(route)
            }
            PhoneContactsAction.OnClearSearchClick -> {
                sendEffect(PhoneContactsActions.ClearSearch)
            }
            is PhoneContactsAction.OnPermissionChecked -> {
                // Example: false then true reloads the list; null then true, or any change to
                // false, only refilters the current list.
                val wasWithoutPermission = hasPermission == false
                hasPermission = action.isGranted
                if (wasWithoutPermission && action.isGranted) {
                    loadJob?.cancel()
                    loadJob = viewModelScope.launch(exceptionHandler) {
                        loadContacts()
                    }
                } else {
                    filterContacts(currentState.searchText)
                }
            }
        }
    }

    /**
     * Example: with query "an" the state holds only the contacts ContactsFilter keeps for "an",
     * and filteredContacts is replaced by the same list so click indices stay aligned.
     */
    fun filterContacts(query: String) {
        val filtered = ContactsFilter.filter(query, contacts)
        this.filteredContacts = filtered
        val state = ContactsStateReducer(
            contacts = ArrayList(ContactUiMapper.toUiModels(filtered)),
            searchText = query,
            isPermissionGranted = hasPermission != false,
        )
        // The reducer is applied to the state current at update time.
        updateState { state(this) }
    }

    private class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger2.d(exception)
        }
    }

}
