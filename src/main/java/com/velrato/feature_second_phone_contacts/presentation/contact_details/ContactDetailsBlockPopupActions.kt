/*
 * Last stage of the block popup chain: turns each PopupResultArgs from
 * ContactDetailsBlockPopupResultArgs into a ContactDetailsAction, and drops results that map to
 * none.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContactDetailsBlockPopupActions(
    private val source: ContactDetailsBlockPopupResultArgs
) : Flow<ContactDetailsAction> {
    override suspend fun collect(
        collector: FlowCollector<ContactDetailsAction>
    ) {
        source.collect(
            ContactDetailsBlockPopupActionsCollector(collector)
        )
    }
}
