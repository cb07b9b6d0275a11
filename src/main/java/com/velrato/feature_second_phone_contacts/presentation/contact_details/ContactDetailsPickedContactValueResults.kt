package com.velrato.feature_second_phone_contacts.presentation.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

/**
 * First stage of the picked contact chain; it filters its own source the same way as
 * ContactDetailsNumberActionValueResults.
 */
internal class ContactDetailsPickedContactValueResults(
    private val source: Flow<NavigationResult>
) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        source.collect(
            ContactDetailsPickedContactValueResultsCollector(collector)
        )
    }
}
