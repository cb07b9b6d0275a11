package com.velrato.feature.second_phone.internal.ui.renew

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

// Passes on only the navigation results that carry a value
class NavigationValueFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Any other result, including null, is dropped, so downstream flows only ever see
        // NavigationResult.Value.
        upstream.collect { result ->
            if (result is NavigationResult.Value) {
                collector.emit(result)
            }
        }
    }
}
