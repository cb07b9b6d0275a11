/*
 * Unwraps each navigation result and forwards the Parcelable it carries, cast to T, to the wrapped
 * collector.
 */
package com.velrato.feature_second_phone_call.phone_dial.presentation

import android.os.Parcelable
import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

/** Unwraps the value carried by a navigation result. */
class CollectResultsValueMapper<T : Parcelable>(
    val downstream: FlowCollector<T>
) : FlowCollector<NavigationResult> {
    override suspend fun emit(value: NavigationResult) {
        // Any result that is not a Value throws ClassCastException here, so callers must pass only
        // Value results.
        value as NavigationResult.Value
        @Suppress("UNCHECKED_CAST")
        val typedValue = value.value as T
        downstream.emit(typedValue)
    }
}
