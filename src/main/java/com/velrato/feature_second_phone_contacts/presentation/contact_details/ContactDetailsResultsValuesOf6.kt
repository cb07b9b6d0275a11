package com.velrato.feature_second_phone_contacts.presentation.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps only SpContactArgs payloads, so the cast in ContactDetailsResultsMap2Collector holds.
 */
internal class ContactDetailsResultsValuesOf6(
    private val source: ContactDetailsResultsValuesOf5
) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        source.collect(
            ContactDetailsResultsValuesOf6Collector(collector)
        )
    }
}
