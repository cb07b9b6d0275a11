/*
 * Drives a call-history screen for one second phone number by loading that number's history,
 * matching each call to a device contact, and exposing a tab-filtered list with loading and error
 * flags as MVI state. Three coroutines started in init handle a one-time contacts permission
 * prompt, contact snapshot updates and updates to the observed phone. OnArgsReceived fixes the
 * number, onPhoneChanged resets and reloads when the number or voice flag changes, loadData
 * fetches history, and rebuildItems merges history with contacts. The three private lists are the
 * cache these steps share, and the state's calls holds a filtered copy of items.
 */
package com.velrato.feature_second_phone_history.presentation

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.viewModelScope
import app.callhistory.CallUiState
import app.callhistory.SpHistoryWithContact
import app.callhistory.UiState
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.CallRoute
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature_second_phone_history.domain.GetSpHistoryUseCase
import com.velrato.feature_second_phone_history.domain.SpHistoryCall
import com.velrato.feature_second_phone_history.presentation.SpHistoryContract.HistoryTab
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import logging.Logger
import app.model3.Result2
import app.model3.SecondPhone
import app.model3.SpContact
import app.ui3.MviViewModel
import app.navigation.mapper.toSecondPhoneArgs
import app.nav.result.RouteNavigator
import app.secondphone.usecase.SecondPhonesUseCase
import app.analytics2.AttributionValue
import app.usecase.ContactsSnapshotUseCase

class SpHistoryViewModel(
    private val getSpHistoryUseCase: GetSpHistoryUseCase,
    private val getAllContactsUseCase: ContactsSnapshotUseCase,
    private val observeSelectedSecondPhoneUseCase: SecondPhonesUseCase,
    private val analyticsManager: AnalyticsManager,
    private val navigator: RouteNavigator,
) : MviViewModel<UiState, SpHistoryAction, HistoryAction>(UiState()) {

    /**
     * The observer in init compares each emission with this field when the emission arrives, so
     * only phones for the number given in OnArgsReceived get through.
     */
    private var selectedNumber: String? = null
    private var selectedPhone: SecondPhone? = null
    private var loadJob: Job? = null
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.log(throwable)
    }

    private var historyEntries: List<SpHistoryCall> = emptyList()
    private var contacts: List<SpContact> = emptyList()
    /**
     * Unfiltered merged list; tab switches filter this cache instead of reloading.
     */
    private var items: List<CallUiState> = emptyList()

    init {
        // Initial permission request
        viewModelScope.launch(exceptionHandler) {
            // The flag is set only after the effect is sent, so the prompt goes out only while the
            // flag is still unset.
            if (!getSpHistoryUseCase.contactsRepository.wasPermissionRequested()) {
                sendEffect(HistoryAction.RequestContactsPermission.INSTANCE)
                getSpHistoryUseCase.contactsRepository.markPermissionRequested()
            }
        }

        // Contacts updates
        viewModelScope.launch(exceptionHandler) {
            getAllContactsUseCase(Unit).collect { snapshot ->
                contacts = snapshot.orEmpty()
                // Only voice phones load history, so only they need contacts matched again.
                // Passing the current isLoading keeps a running load's spinner visible.
                if (selectedPhone?.voice == true) {
                    rebuildItems(currentState.isLoading)
                }
            }
        }

        // Selected phone updates
        viewModelScope.launch(exceptionHandler) {
            observeSelectedSecondPhoneUseCase()
                .filterNotNull()
                .filter { it.phone == selectedNumber }
                .collect { phone -> onPhoneChanged(phone) }
        }
    }

    override fun onAction(action: SpHistoryAction) {
        when (action) {
            is SpHistoryAction.OnArgsReceived -> {
                selectedNumber = action.phone.phone
                // A matching observed value is preferred over the argument, which is used only
                // when no observed phone has this number.
                val initialPhone = observeSelectedSecondPhoneUseCase().value
                    ?.takeIf { it.phone == selectedNumber }
                    ?: action.phone
                onPhoneChanged(initialPhone)
            }
            is SpHistoryAction.OnTabClick -> {
                // Clicking the selected tab does nothing; another tab re-filters the cached items.
                if (action.tab != currentState.selectedTab) {
                    updateState {
                        copy(
                            selectedTab = action.tab,
                            calls = filterByTab(this@SpHistoryViewModel.items, action.tab)
                        )
                    }
                }
            }
            is SpHistoryAction.OnCallClick -> {
                // Ignored until a phone is selected; the call is placed from the selected number
                // to the history entry's number.
                val phoneNumber = selectedPhone?.phone
                if (phoneNumber != null) {
                    navigator.navigate(
                        CallRoute.OutgoingCall(
                            userNumber = phoneNumber,
                            numberToCall = action.call.phone,
                            requestKey = "call_outgoing_call"
                        )
                    )
                }
            }
            is SpHistoryAction.OnInfoClick -> {
                val node = selectedPhone ?: return
                // A matched contact opens by id; otherwise details open by the raw number of the
                // call.
                if (action.call.contactId != null) {
                    navigator.navigate(
                        SecondPhoneRoute.ContactDetails(
                            userNumber = node.toSecondPhoneArgs(),
                            contactId = action.call.contactId,
                            contactNumber = null,
                            requestKey = "second_phone_contact_details"
                        )
                    )
                } else {
                    navigator.navigate(
                        SecondPhoneRoute.ContactDetails(
                            userNumber = node.toSecondPhoneArgs(),
                            contactId = null,
                            contactNumber = action.call.phone,
                            requestKey = "second_phone_contact_details"
                        )
                    )
                }
            }
            SpHistoryAction.OnRetryClick -> {
                loadData()
            }
            SpHistoryAction.OnContactsPermissionRequested -> {
                analyticsManager.logEvent("contacts_permission_request_show")
            }
            is SpHistoryAction.OnContactsPermissionResult -> {
                if (action.isGranted) {
                    analyticsManager.logEvent("contacts_permission_request_success")
                    // A rebuild is skipped while loading, because the load ends with its own
                    // rebuild, and after an error, which has no fresh history.
                    if (selectedPhone?.voice == true && !currentState.isLoading && !currentState.isError) {
                        rebuildItems(currentState.isLoading)
                    }
                }
            }
        }
    }

    private fun onPhoneChanged(phone: SecondPhone) {
        val oldPhone = selectedPhone
        selectedPhone = phone

        // When the number and voice flag are unchanged, only the stored object is replaced, with
        // no reload and no analytics event, for example when only the country code differs.
        if (oldPhone != null && oldPhone.phone == phone.phone && oldPhone.voice == phone.voice) {
            return
        }

        // Cancelling stops an earlier number's result from overwriting this one. Clearing the
        // caches stops a contacts rebuild from showing the old calls.
        loadJob?.cancel()
        historyEntries = emptyList()
        items = emptyList()

        // A non-voice phone stays at an empty, not-loading list with calls marked unavailable;
        // loadData sets loading again for voice phones.
        updateState { copy(isCallAvailable = phone.voice, isLoading = false, calls = emptyList()) }

        if (phone.voice) {
            loadData()
        }

        analyticsManager.logEventWithParams(
            "number_history_show",
            mapOf(
                "geo_code" to AttributionValue.StringValue(phone.countryCode),
                "type" to AttributionValue.StringValue(phone.type.serverName),
            )
        )
    }

    private fun loadData() {
        val phone = selectedPhone ?: return
        // Clearing isError lets a retry show loading instead of the old error.
        updateState { copy(isLoading = true, isError = false) }
        loadJob?.cancel()
        loadJob = viewModelScope.launch(exceptionHandler) {
            val result = getSpHistoryUseCase.getHistory(phone.phone)
            // Any non-success result marks an error but leaves historyEntries and items as they
            // were.
            if (result is Result2.Success) {
                historyEntries = result.value
                rebuildItems(false)
            } else {
                updateState { copy(isLoading = false, isError = true) }
            }
        }
    }

    private fun rebuildItems(isLoading: Boolean) {
        // The first contact with a match wins; calls without one get a null contact and an empty
        // name.
        items = historyEntries.map { call ->
            val cleanCallNumber = call.phone.filter { it.isDigit() }
            SpHistoryWithContact(
                call,
                contacts.find { contact -> cleanCallNumber in contact.phones }
            )
        }.map { (call, contact) ->
            CallUiState(
                id = call.id,
                phone = call.phone,
                contactId = contact?.id,
                phoneText = PhoneNumberUtils.formatNumber("+${call.phone}") ?: "+${call.phone}",
                contactName = contact?.name ?: "",
                isOutgoing = call.outgoing,
                isMissed = call.missed,
                dateText = call.date,
            )
        }
        // selectedTab here is read from the current state inside the copy, so the rebuilt list
        // keeps the user's tab.
        updateState { copy(isLoading = isLoading, calls = filterByTab(this@SpHistoryViewModel.items, selectedTab)) }
    }

    // Every tab other than All shows only missed calls
    private fun filterByTab(list: List<CallUiState>, tab: HistoryTab): List<CallUiState> {
        return if (tab == HistoryTab.All) list else list.filter { it.isMissed }
    }
}
