/*
 * Actions the contacts list screen sends its view model: choosing a tab, tapping a contact, and
 * receiving the phone argument.
 */
package com.velrato.feature_second_phone_contacts.presentation.contacts_list

import app.model3.SecondPhone
import mvi.UiAction

sealed interface ContactsListAction : UiAction {
    data class OnTabSelected(val tab: ContactsListContract.ContactsTab) : ContactsListAction
    data class OnContactClick(val contactId: String) : ContactsListAction
    data class OnArgsReceived(val phone: SecondPhone) : ContactsListAction
}
