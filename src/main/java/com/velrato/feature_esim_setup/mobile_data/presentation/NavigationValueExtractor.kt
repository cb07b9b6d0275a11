/*
 * Unwraps each NavigationResult.Value and forwards its inner value to a collector of Any. This
 * lets it sit after NavigationResultFilter.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

class NavigationValueExtractor(private val collector: FlowCollector<Any>) :
    FlowCollector<NavigationResult.Value> {
    override suspend fun emit(value: NavigationResult.Value) {
        collector.emit(value.value)
    }
}
