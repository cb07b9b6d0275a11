/*
 * Forwards only NavigationResult.Value items, in order, and skips everything else without error,
 * null included.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

class DurationValueCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is NavigationResult.Value) {
            downstream.emit(value)
        }
    }
}
