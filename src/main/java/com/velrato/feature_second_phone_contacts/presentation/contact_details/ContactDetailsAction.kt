/*
 * Defines the closed set of inputs the contact details view model accepts. Most are data-free
 * singletons for lifecycle and click events; two carry data: a chosen number with its action, or
 * an existing contact.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import app.model3.SpContact
import mvi.UiAction

sealed interface ContactDetailsAction : UiAction {
    data object OnResume : ContactDetailsAction
    data object OnEditClick : ContactDetailsAction
    data object OnAddToExistingClick : ContactDetailsAction
    data object OnCreateContactClick : ContactDetailsAction
    data object OnCallClick : ContactDetailsAction
    data object OnTextClick : ContactDetailsAction
    data object OnBlockClick : ContactDetailsAction
    data object OnBlockAllNumbersClick : ContactDetailsAction
    data object OnUnblockClick : ContactDetailsAction
    data object OnChooseBlockNumberClick : ContactDetailsAction
    data object OnBackClick : ContactDetailsAction
    /**
     * phoneId is nullable, so a chosen number may arrive without an id and handlers must cope with
     * null.
     */
    data class OnNumberChosen(
        val action: ContactDetailsContract.NumberAction,
        val phone: String,
        val phoneId: Int?
    ) : ContactDetailsAction
    data class OnExistingContactChosen(val contact: SpContact) : ContactDetailsAction
}
