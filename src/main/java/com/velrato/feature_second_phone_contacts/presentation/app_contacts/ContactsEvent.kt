/*
 * One-off effects the view model sends: clear the search, or report the tapped contact.
 */
package com.velrato.feature_second_phone_contacts.presentation.app_contacts

import mvi.UiEffect
import app.model3.SpContact

sealed interface ContactsEvent: UiEffect {
    data object ClearSearch: ContactsEvent
    data class ContactClicked(val contact: SpContact) : ContactsEvent
}
