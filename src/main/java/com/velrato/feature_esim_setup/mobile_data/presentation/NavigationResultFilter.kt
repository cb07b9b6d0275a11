/*
 * Wraps a collector so that only NavigationResult.Value items pass through. Every other
 * NavigationResult subtype is dropped without emitting.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

class NavigationResultFilter(private val collector: FlowCollector<NavigationResult.Value>) :
    FlowCollector<NavigationResult> {
    override suspend fun emit(value: NavigationResult) {
        if (value is NavigationResult.Value)
            collector.emit(value)
    }
}
