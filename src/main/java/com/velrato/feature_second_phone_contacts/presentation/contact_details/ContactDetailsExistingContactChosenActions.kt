/*
 * Last stage of the picked contact chain: turns each SpContactArgs kept by
 * ContactDetailsPickedContactArgs into an OnExistingContactChosen action that carries an
 * SpContact.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContactDetailsExistingContactChosenActions(
    private val source: ContactDetailsPickedContactArgs
) : Flow<ContactDetailsAction.OnExistingContactChosen> {
    override suspend fun collect(
        collector: FlowCollector<ContactDetailsAction.OnExistingContactChosen>
    ) {
        // Collecting here runs the whole chain back to the raw results.
        source.collect(
            ContactDetailsExistingContactChosenActionsCollector(collector)
        )
    }
}
