/*
 * Entry of the block popup chain: wraps the raw Flow<NavigationResult> so that only value results
 * go on, and each collection re-collects source.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

internal class ContactDetailsBlockPopupValueResults(
    private val source: Flow<NavigationResult>
) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        source.collect(
            ContactDetailsBlockPopupValueResultsCollector(collector)
        )
    }
}
