package com.velrato.feature_second_phone_contacts.presentation.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows the unwrapped payloads to ContactActionResultArgs; any other payload type is skipped.
 */
internal class ContactDetailsResultsValuesOf3(
    private val source: ContactDetailsResultsValuesOf2
) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        source.collect(
            ContactDetailsResultsValuesOf3Collector(collector)
        )
    }
}
