/*
 * Last stage of the number action chain: maps each ContactActionResultArgs from
 * ContactDetailsNumberActionResultArgs to an OnNumberChosen action for the caller's collector.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContactDetailsNumberChosenActions(
    private val source: ContactDetailsNumberActionResultArgs
) : Flow<ContactDetailsAction.OnNumberChosen> {
    override suspend fun collect(
        collector: FlowCollector<ContactDetailsAction.OnNumberChosen>
    ) {
        source.collect(
            ContactDetailsNumberChosenActionsCollector(collector)
        )
    }
}
