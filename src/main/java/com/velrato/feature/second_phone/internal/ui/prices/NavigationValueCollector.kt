package com.velrato.feature.second_phone.internal.ui.prices

import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

// Passes on only navigation results that carry a value.
class NavigationValueCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    /**
     * Anything that is not a NavigationResult.Value is dropped, so downstream never sees other
     * results.
     */
    override suspend fun emit(value: T) {
        if (value is NavigationResult.Value) {
            downstream.emit(value)
        }
    }
}
