package com.velrato.feature_settings.presentation

import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

// Passes on only navigation results that carry a value.
class NavigationValueFilter(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    /**
     * Other results are dropped silently. Values pass through still wrapped.
     */
    override suspend fun emit(value: Any?) {
        if (value is NavigationResult.Value) collector.emit(value)
    }
}
