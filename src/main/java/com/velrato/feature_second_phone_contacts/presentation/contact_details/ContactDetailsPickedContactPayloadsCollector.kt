package com.velrato.feature_second_phone_contacts.presentation.contact_details

import android.os.Parcelable
import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

internal class ContactDetailsPickedContactPayloadsCollector(
    private val downstream: FlowCollector<Parcelable>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This cast throws unless the item is a NavigationResult.Value, which
        // ContactDetailsPickedContactValueResults ensures.
        downstream.emit((value as NavigationResult.Value).value)
    }
}
