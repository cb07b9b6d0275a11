/*
 * Routes one-shot effects from the phone-contacts and app-contacts view models to the list view
 * model and the caller's callbacks, but only while the owner is at least STARTED.
 * repeatOnLifecycle cancels the three child coroutines when the lifecycle drops below STARTED and
 * starts them again on the next start. The function stays suspended until the owner is destroyed.
 * Contact clicks from either source become OnContactClick actions carrying the contact id.
 */
package com.velrato.feature_second_phone_contacts.presentation.contacts_list.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.ContactsEvent
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListAction
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListViewModel
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsActions
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel
import kotlinx.coroutines.launch

suspend fun collectContactsListEffects(
    lifecycleOwner: LifecycleOwner,
    phoneContacts: PhoneContactsViewModel,
    appContacts: AppContactsViewModel,
    listViewModel: ContactsListViewModel,
    onDismiss: () -> Unit,
    onRequestPermission: () -> Unit
) = lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // Each collector suspends for as long as it runs, so each gets its own launch to keep them
    // from blocking one another.
    launch { phoneContacts.collectResults() }

    launch {
        appContacts.effects.collect { event ->
            when (event) {
                is ContactsEvent.ContactClicked -> listViewModel.onAction(
                    ContactsListAction.OnContactClick(event.contact.id)
                )
                // Both sources map ClearSearch to the same onDismiss callback.
                ContactsEvent.ClearSearch -> onDismiss()
            }
        }
    }

    launch {
        phoneContacts.effects.collect { event ->
            when (event) {
                is PhoneContactsActions.ContactClicked -> listViewModel.onAction(
                    ContactsListAction.OnContactClick(event.contact.id)
                )
                PhoneContactsActions.ClearSearch -> onDismiss()
                // A request that arrives while the screen is STARTED but not yet RESUMED is
                // dropped here, not retried later.
                PhoneContactsActions.RequestContactsPermission -> {
                    // Only ask for the permission while the screen is in the foreground
                    if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        onRequestPermission()
                    }
                }
            }
        }
    }
}
