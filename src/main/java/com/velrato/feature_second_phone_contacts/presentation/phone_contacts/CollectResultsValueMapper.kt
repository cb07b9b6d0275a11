/*
 * The last step of a chain of collectors: it hands only the wrapped Parcelable, which may be null,
 * to the downstream collector.
 */
package com.velrato.feature_second_phone_contacts.presentation.phone_contacts

import android.os.Parcelable
import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

// Unwraps the parcelable payload of a navigation result.
class CollectResultsValueMapper<T>(private val downstream: FlowCollector<Parcelable?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Precondition: value must be a NavigationResult.Value, for example after
        // CollectResultsValueFilter; any other value makes this cast throw.
        downstream.emit((value as NavigationResult.Value).value)
    }
}
