/*
 * Inputs from the contacts screen: clearing the search, tapping a contact by its key, and editing
 * the search text.
 */
package com.velrato.feature_second_phone_contacts.presentation.app_contacts

import mvi.UiAction

sealed interface ContactsAction: UiAction {
    data object OnClearSearchClick: ContactsAction
    data class OnContactClick(val contactKey: String): ContactsAction
    data class OnSearchTextChange(val text: String): ContactsAction
}
