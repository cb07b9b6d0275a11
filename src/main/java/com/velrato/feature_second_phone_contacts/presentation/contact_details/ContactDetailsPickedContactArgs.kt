/*
 * Third stage of the picked contact chain, between ContactDetailsPickedContactPayloads and
 * ContactDetailsExistingContactChosenActions; it only wires its collector onto the source and
 * keeps no state.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps only SpContactArgs payloads, so the cast in ContactDetailsExistingContactChosenActionsCollector holds.
 */
internal class ContactDetailsPickedContactArgs(
    private val source: ContactDetailsPickedContactPayloads
) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        source.collect(
            ContactDetailsPickedContactArgsCollector(collector)
        )
    }
}
