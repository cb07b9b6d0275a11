/*
 * Forwards NavigationResult.Value items still wrapped and drops all other results, so the payload
 * unwrap downstream never meets another kind.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

internal class ContactDetailsPickedContactValueResultsCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<NavigationResult> {
    override suspend fun emit(value: NavigationResult) {
        if (value is NavigationResult.Value) downstream.emit(value)
    }
}
