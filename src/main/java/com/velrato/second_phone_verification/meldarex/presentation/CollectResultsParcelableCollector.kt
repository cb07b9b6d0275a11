/*
 * Unwraps each NavigationResult.Value and emits its payload as a Parcelable to the wrapped
 * collector.
 */
package com.velrato.second_phone_verification.meldarex.presentation

import android.os.Parcelable
import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

class CollectResultsParcelableCollector(
    private val collector: FlowCollector<Parcelable>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Casts without checking, so any other value or payload throws ClassCastException.
        val value = (value as NavigationResult.Value).value as Parcelable
        collector.emit(value)
    }
}
