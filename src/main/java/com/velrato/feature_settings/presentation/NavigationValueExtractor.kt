/*
 * Unwraps each NavigationResult.Value it gets and forwards only its inner value to the wrapped
 * collector, suspending while that collector handles it.
 */
package com.velrato.feature_settings.presentation

import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

class NavigationValueExtractor(
    private val collector: FlowCollector<Any?>
) : FlowCollector<NavigationResult.Value> {
    override suspend fun emit(value: NavigationResult.Value) {
        collector.emit(value.value)
    }
}
