package com.velrato.feature_second_phone_contacts.presentation.contact_details

import android.os.Parcelable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps each value result for the PopupResultArgs filter in ContactDetailsResultsValuesOf9.
 */
internal class ContactDetailsResultsValuesOf8(
    private val source: ContactDetailsResultsValuesOf7
) : Flow<Parcelable> {
    override suspend fun collect(
        collector: FlowCollector<Parcelable>
    ) {
        source.collect(
            ContactDetailsResultsValuesOf8Collector(collector)
        )
    }
}
