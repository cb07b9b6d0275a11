package com.velrato.feature_second_phone_contacts.presentation.phone_contacts

import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

// Passes on only navigation results that carry a value.
class CollectResultsValueFilter<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Results without a value are dropped here and never reach downstream.
        if (value is NavigationResult.Value) {
            downstream.emit(value)
        }
    }
}
