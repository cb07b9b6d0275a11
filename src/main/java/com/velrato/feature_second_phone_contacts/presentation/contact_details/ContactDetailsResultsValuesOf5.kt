package com.velrato.feature_second_phone_contacts.presentation.contact_details

import android.os.Parcelable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps each value result so ContactDetailsResultsValuesOf6 can test the payload type.
 */
internal class ContactDetailsResultsValuesOf5(
    private val source: ContactDetailsResultsValuesOf4
) : Flow<Parcelable> {
    override suspend fun collect(
        collector: FlowCollector<Parcelable>
    ) {
        source.collect(
            ContactDetailsResultsValuesOf5Collector(collector)
        )
    }
}
