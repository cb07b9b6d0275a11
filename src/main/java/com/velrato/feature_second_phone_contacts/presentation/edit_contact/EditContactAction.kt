/*
 * User actions on the contact edit screen: close, save, delete the contact, change the first or
 * last name, and add, edit or remove phone entries.
 */
package com.velrato.feature_second_phone_contacts.presentation.edit_contact

import mvi.UiAction

sealed interface EditContactAction : UiAction {
    data object OnCloseClick : EditContactAction
    data object OnSaveClick : EditContactAction
    data object OnDeleteContactClick : EditContactAction
    data class OnFirstNameChange(val firstName: String) : EditContactAction
    data class OnLastNameChange(val lastName: String) : EditContactAction
    /**
     * A phone entry is found by its Long id, the same key that OnDeletePhoneClick uses.
     */
    data class OnPhoneChange(val id: Long, val text: String) : EditContactAction
    data class OnDeletePhoneClick(val id: Long) : EditContactAction
    data object OnAddPhoneClick : EditContactAction
}
