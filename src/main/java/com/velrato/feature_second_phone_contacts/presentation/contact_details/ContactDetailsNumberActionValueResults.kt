/*
 * Entry of the number action chain: collects the raw Flow<NavigationResult> so that only value
 * results go on to ContactDetailsNumberActionPayloads.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

internal class ContactDetailsNumberActionValueResults(
    private val source: Flow<NavigationResult>
) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        source.collect(
            ContactDetailsNumberActionValueResultsCollector(collector)
        )
    }
}
