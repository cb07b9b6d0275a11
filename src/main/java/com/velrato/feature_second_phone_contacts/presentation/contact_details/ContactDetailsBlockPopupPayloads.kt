/*
 * Second stage of the block popup chain, sitting between the value filter and the PopupResultArgs
 * filter; it holds no state.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import android.os.Parcelable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps each value result for the PopupResultArgs filter in ContactDetailsBlockPopupResultArgs.
 */
internal class ContactDetailsBlockPopupPayloads(
    private val source: ContactDetailsBlockPopupValueResults
) : Flow<Parcelable> {
    override suspend fun collect(
        collector: FlowCollector<Parcelable>
    ) {
        // Each item is unwrapped as the source emits it, and nothing is buffered.
        source.collect(
            ContactDetailsBlockPopupPayloadsCollector(collector)
        )
    }
}
