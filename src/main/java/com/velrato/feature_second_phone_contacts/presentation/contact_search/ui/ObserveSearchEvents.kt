package com.velrato.feature_second_phone_contacts.presentation.contact_search.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.ContactsEvent
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsActions
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel
import kotlinx.coroutines.launch
import qa.ContactsSearchViewModel
import qa.SearchEvent

suspend fun observeSearchEvents(
    owner: LifecycleOwner,
    phoneVm: PhoneContactsViewModel,
    appVm: AppContactsViewModel,
    searchVm: ContactsSearchViewModel,
    onClose: () -> Unit,
) {
    // Everything below starts each time the owner reaches STARTED and is cancelled on STOP. This
    // call suspends until the lifecycle is destroyed.
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Only react to the permission request while the screen is in the foreground
        val isResumed = { owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }

        // Results are collected only while started, alongside the event collectors.
        launch { phoneVm.collectResults() }

        launch {
            appVm.events.collect { event ->
                when (event) {
                    is ContactsEvent.ContactClicked -> searchVm.onEvent(
                        SearchEvent.ContactSelected(
                            event.contact
                        )
                    )

                    // Clearing goes through the search state, so the empty text reaches both view
                    // models through the text sync.
                    ContactsEvent.ClearSearch -> searchVm.onEvent(SearchEvent.TextChanged(""))
                }
            }
        }


        launch {
            phoneVm.events.collect { event ->
                when (event) {
                    is PhoneContactsActions.ContactClicked -> searchVm.onEvent(
                        SearchEvent.ContactSelected(
                            event.contact
                        )
                    )

                    PhoneContactsActions.ClearSearch -> searchVm.onEvent(SearchEvent.TextChanged(""))
                    PhoneContactsActions.RequestContactsPermission -> {
                        // Requests that arrive while started but not resumed are dropped, not
                        // deferred.
                        if (isResumed()) {
                            onClose()
                        }
                    }
                }
            }
        }
    }
}
