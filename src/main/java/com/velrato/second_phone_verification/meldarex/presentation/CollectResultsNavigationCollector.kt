/*
 * Forwards to the wrapped collector only values that are NavigationResult.Value; any other emitted
 * value is dropped.
 */
package com.velrato.second_phone_verification.meldarex.presentation

import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

class CollectResultsNavigationCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is NavigationResult.Value) {
            collector.emit(value)
        }
    }
}
