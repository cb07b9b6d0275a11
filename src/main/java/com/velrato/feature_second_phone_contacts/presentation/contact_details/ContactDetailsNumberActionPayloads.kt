package com.velrato.feature_second_phone_contacts.presentation.contact_details

import android.os.Parcelable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps the payload of each value result before the type filter in
 * ContactDetailsNumberActionResultArgs.
 */
internal class ContactDetailsNumberActionPayloads(
    private val source: ContactDetailsNumberActionValueResults
) : Flow<Parcelable> {
    override suspend fun collect(
        collector: FlowCollector<Parcelable>
    ) {
        source.collect(
            ContactDetailsNumberActionPayloadsCollector(collector)
        )
    }
}
