package com.velrato.feature_second_phone_contacts.presentation.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps only PopupResultArgs payloads, so the cast in ContactDetailsBlockPopupActionsCollector
 * always holds.
 */
internal class ContactDetailsBlockPopupResultArgs(
    private val source: ContactDetailsBlockPopupPayloads
) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        source.collect(
            ContactDetailsBlockPopupResultArgsCollector(collector)
        )
    }
}
