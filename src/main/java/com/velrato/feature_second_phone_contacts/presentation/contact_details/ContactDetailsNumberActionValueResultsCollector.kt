/*
 * Filters results by kind for the number action chain and forwards each Value still wrapped.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

internal class ContactDetailsNumberActionValueResultsCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<NavigationResult> {
    /**
     * Because other kinds stop here, the downstream unwrap cast only meets Value items.
     */
    override suspend fun emit(value: NavigationResult) {
        // Only results that carry a value are passed on
        if (value is NavigationResult.Value) downstream.emit(value)
    }
}
