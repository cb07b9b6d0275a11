package com.velrato.feature_second_phone_contacts.presentation.contact_details

import android.os.Parcelable
import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

internal class ContactDetailsNumberActionPayloadsCollector(
    private val downstream: FlowCollector<Parcelable>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This cast throws on anything but NavigationResult.Value, so it needs the filter in
        // ContactDetailsNumberActionValueResults.
        downstream.emit((value as NavigationResult.Value).value)
    }
}
