/*
 * Relays events from the app-contacts and phone-contacts view models into the search view model
 * while the owner is at least STARTED. Inside repeatOnLifecycle, three child coroutines run side
 * by side. One drives phoneVm.collectResults, and the other two collect each list's effects. A
 * contact click becomes searchVm.contactSelectedEvent, and a clear-search event resets the search
 * text to an empty string. A permission request from the phone list calls onClose, but only while
 * the screen is resumed.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_search.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.ContactsEvent
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsActions
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel
import kotlinx.coroutines.launch
import app.model3.SpContact
import com.velrato.feature_second_phone_contacts.presentation.contact_search.ContactsSearchViewModel

suspend fun observeSearchEvents(
    owner: LifecycleOwner,
    phoneVm: PhoneContactsViewModel,
    appVm: AppContactsViewModel,
    searchVm: ContactsSearchViewModel,
    onClose: () -> Unit,
) {
    // repeatOnLifecycle suspends until the owner is destroyed. It cancels the block on STOP and
    // relaunches it on each START, so every collector restarts fresh.
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Only react to the permission request while the screen is in the foreground
        val isResumed = { owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }

        // This runs in its own child so the effect collectors below are not blocked behind it.
        launch { phoneVm.collectResults() }

        launch {
            appVm.effects.collect { event ->
                when (event) {
                    is ContactsEvent.ContactClicked -> searchVm.contactSelectedEvent.value = event.contact.toSearchContact()

                    ContactsEvent.ClearSearch -> searchVm.dispatch(ContactsSearchViewModel.Action.ChangeSearchText(""))
                }
            }
        }


        // Phone events differ from app events only in the permission case.
        launch {
            phoneVm.effects.collect { event ->
                when (event) {
                    is PhoneContactsActions.ContactClicked -> searchVm.contactSelectedEvent.value = event.contact.toSearchContact()

                    PhoneContactsActions.ClearSearch -> searchVm.dispatch(ContactsSearchViewModel.Action.ChangeSearchText(""))
                    PhoneContactsActions.RequestContactsPermission -> {
                        // The lambda reads the state when the event arrives, so a request landing
                        // between STARTED and RESUMED is dropped.
                        if (isResumed()) {
                            onClose()
                        }
                    }
                }
            }
        }
    }
}

/** The search view model's contact event carries the contacts repository's SpContact (same fields). */
private fun SpContact.toSearchContact() =
    com.velrato.rep_second_phone_contacts.domain.SpContact(id, name, phones, isAppContact)
