/*
 * One-shot effects the phone contacts view model sends its screen: open a picked contact, ask for
 * the contacts permission, or clear the search field.
 */
package com.velrato.feature_second_phone_contacts.presentation.phone_contacts

import app.model3.SpContact
import mvi.UiEffect

sealed interface PhoneContactsActions : UiEffect {
    data class ContactClicked(val contact: SpContact) : PhoneContactsActions
    data object RequestContactsPermission : PhoneContactsActions
    data object ClearSearch : PhoneContactsActions
}
