package com.velrato.feature_second_phone_contacts.presentation.contact_details

import android.os.Parcelable
import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

internal class ContactDetailsBlockPopupPayloadsCollector(
    private val downstream: FlowCollector<Parcelable>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This relies on ContactDetailsBlockPopupValueResults having dropped non-values; otherwise the
        // cast throws.
        downstream.emit((value as NavigationResult.Value).value)
    }
}
