/*
 * Passes each NavigationResult.Value downstream unchanged and drops every other kind of result.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

internal class ContactDetailsBlockPopupValueResultsCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<NavigationResult> {
    override suspend fun emit(value: NavigationResult) {
        // The wrapper is kept; ContactDetailsBlockPopupPayloadsCollector unwraps it.
        if (value is NavigationResult.Value) downstream.emit(value)
    }
}
