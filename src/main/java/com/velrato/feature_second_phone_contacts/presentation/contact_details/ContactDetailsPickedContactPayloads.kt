/*
 * Second stage of the picked contact chain: each NavigationResult.Value reaches the collector as
 * its bare Parcelable payload.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import android.os.Parcelable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps each value result so ContactDetailsPickedContactArgs can test the payload type.
 */
internal class ContactDetailsPickedContactPayloads(
    private val source: ContactDetailsPickedContactValueResults
) : Flow<Parcelable> {
    override suspend fun collect(
        collector: FlowCollector<Parcelable>
    ) {
        // It keeps no state; every collection re-collects the source.
        source.collect(
            ContactDetailsPickedContactPayloadsCollector(collector)
        )
    }
}
