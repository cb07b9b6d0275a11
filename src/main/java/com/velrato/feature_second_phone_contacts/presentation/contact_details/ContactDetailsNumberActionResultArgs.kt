/*
 * Third stage of the number action chain: keeps only ContactActionResultArgs from the unwrapped
 * payloads for ContactDetailsNumberChosenActions.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContactDetailsNumberActionResultArgs(
    private val source: ContactDetailsNumberActionPayloads
) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        // No state is held between collections.
        source.collect(
            ContactDetailsNumberActionResultArgsCollector(collector)
        )
    }
}
