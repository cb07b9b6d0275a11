/*
 * Keeps the contacts list screen's selected tab and the second phone whose contacts open on click.
 * The tab is read from SavedStateHandle under "selected_tab" and written back on each change.
 * OnArgsReceived sets which phone to track, and a coroutine collecting the use case's flow then
 * keeps that phone current. A contact click navigates to the details route only after some phone
 * is known.
 */
package com.velrato.feature_second_phone_contacts.presentation.contacts_list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.contacts.bridge.ContactsUiState
import app.model3.SecondPhone
import app.nav.result.RouteNavigator
import app.navigation.mapper.toSecondPhoneArgs
import app.secondphone.usecase.SecondPhonesUseCase
import app.ui3.MviViewModel
import com.velrato.core.navigation.SecondPhoneRoute
import logging.Logger2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ContactsListViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val observeSelectedSecondPhoneUseCase: SecondPhonesUseCase,
    private val navigator: RouteNavigator,
) : MviViewModel<ContactsUiState, ContactsListAction, Nothing>(
    initialState = ContactsUiState(
        selectedTab = savedStateHandle.get<String>("selected_tab")
            ?.let { ContactsListContract.ContactsTab.valueOf(it) }
            ?: ContactsListContract.ContactsTab.App
    )
) {
    private var selectedPhone: SecondPhone? = null
    private var selectedPhoneId: String? = null

    init {
        viewModelScope.launch(LoggingExceptionHandler()) {
            observeSelectedSecondPhoneUseCase()
                .filterNotNull()
                .filter { it.phone == selectedPhoneId }
                .collect {
                    selectedPhone = it
                }
        }
    }

    override fun onAction(action: ContactsListAction) {
        when(action) {
            is ContactsListAction.OnTabSelected -> {
                // Saved first so the tab survives recreation and becomes the initial state next
                // time.
                savedStateHandle["selected_tab"] = action.tab.name
                updateState {
                    copy(selectedTab = action.tab)
                }
            }
            is ContactsListAction.OnContactClick -> {
                // Clicks arriving before any phone is known do nothing.
                selectedPhone?.let { phone ->
                    navigator.navigate(SecondPhoneRoute.ContactDetails(
                        phone.toSecondPhoneArgs(),
                        action.contactId,
                        null,
                        "second_phone_contact_details"
                    ))
                }
            }
            is ContactsListAction.OnArgsReceived -> {
                selectedPhoneId = action.phone.phone
                // If the flow's current value has the same phone as the argument, that value is
                // kept; otherwise, or when it is null, the argument itself is used.
                selectedPhone = observeSelectedSecondPhoneUseCase()
                    .value
                    ?.takeIf { it.phone == selectedPhoneId }
                    ?: action.phone
            }
        }
    }

    private class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger2.d(exception)
        }
    }
}
