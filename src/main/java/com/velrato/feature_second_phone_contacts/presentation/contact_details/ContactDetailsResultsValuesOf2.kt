package com.velrato.feature_second_phone_contacts.presentation.contact_details

import android.os.Parcelable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps the payload of each value result before the type filter in
 * ContactDetailsResultsValuesOf3.
 */
internal class ContactDetailsResultsValuesOf2(
    private val source: ContactDetailsResultsValuesOf1
) : Flow<Parcelable> {
    override suspend fun collect(
        collector: FlowCollector<Parcelable>
    ) {
        source.collect(
            ContactDetailsResultsValuesOf2Collector(collector)
        )
    }
}
