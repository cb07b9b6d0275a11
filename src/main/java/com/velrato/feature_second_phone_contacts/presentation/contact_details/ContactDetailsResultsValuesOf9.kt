package com.velrato.feature_second_phone_contacts.presentation.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps only PopupResultArgs payloads, so the cast in ContactDetailsResultsMapNotNull1Collector
 * always holds.
 */
internal class ContactDetailsResultsValuesOf9(
    private val source: ContactDetailsResultsValuesOf8
) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        source.collect(
            ContactDetailsResultsValuesOf9Collector(collector)
        )
    }
}
