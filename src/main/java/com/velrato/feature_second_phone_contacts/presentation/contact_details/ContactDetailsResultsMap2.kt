package com.velrato.feature_second_phone_contacts.presentation.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits picked contacts from the upstream chain as ExistingContactChosen; nothing is buffered
 * between collections.
 */
internal class ContactDetailsResultsMap2(
    private val source: ContactDetailsResultsValuesOf6
) : Flow<ContactDetailsAction.OnExistingContactChosen> {
    override suspend fun collect(
        collector: FlowCollector<ContactDetailsAction.OnExistingContactChosen>
    ) {
        source.collect(
            ContactDetailsResultsMap2Collector(collector)
        )
    }
}
