package com.velrato.feature_second_phone_contacts.presentation.contact_details

import app.nav.result.RouteNavigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

/**
 * The results the contact details screen waits for, as its own actions: the number picked in the
 * contact action dialog, the contact picked in the contacts search and the answer to the block
 * popup. Each key is the requestKey the view model opens that screen with.
 */
internal fun RouteNavigator.contactDetailsResults(): Flow<ContactDetailsAction> = merge(
    ContactDetailsNumberChosenActions(
        ContactDetailsNumberActionResultArgs(ContactDetailsNumberActionPayloads(ContactDetailsNumberActionValueResults(observeResult("second_phone_contact_action"))))
    ),
    ContactDetailsExistingContactChosenActions(
        ContactDetailsPickedContactArgs(ContactDetailsPickedContactPayloads(ContactDetailsPickedContactValueResults(observeResult("contact_details_contacts_search"))))
    ),
    ContactDetailsBlockPopupActions(
        ContactDetailsBlockPopupResultArgs(ContactDetailsBlockPopupPayloads(ContactDetailsBlockPopupValueResults(observeResult("contact_details_block_popup"))))
    ),
)
