package com.velrato.feature_second_phone_call.phone_dial.presentation

import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only navigation results that carry a value. */
class CollectResultsValueFilter<T>(
    val downstream: FlowCollector<T>
) : FlowCollector<NavigationResult> {
    override suspend fun emit(value: NavigationResult) {
        // Results that carry no value are dropped silently, so the downstream collector never sees
        // them.
        if (value !is NavigationResult.Value) return
        @Suppress("UNCHECKED_CAST")
        val typedValue = value as T
        downstream.emit(typedValue)
    }
}
