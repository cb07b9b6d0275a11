/*
 * Rebuilds an SpContact from each SpContactArgs and emits it as
 * ContactDetailsAction.OnExistingContactChosen.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import com.velrato.core.navigation.args.SpContactArgs
import kotlinx.coroutines.flow.FlowCollector
import app.model3.SpContact

internal class ContactDetailsExistingContactChosenActionsCollector(
    private val downstream: FlowCollector<ContactDetailsAction.OnExistingContactChosen>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This cast holds because ContactDetailsPickedContactArgs passes on only SpContactArgs; any
        // other input throws.
        val args = value as SpContactArgs
        // Each SpContact field comes from the args field of the same name, with no checks or
        // changes.
        val contact = SpContact(
            id = args.id,
            name = args.name,
            phones = args.phones,
            isAppContact = args.isAppContact
        )
        // One action is emitted per incoming args, so duplicate results reach downstream as
        // duplicate actions.
        downstream.emit(ContactDetailsAction.OnExistingContactChosen(contact))
    }
}
