/*
 * Forwards only NavigationResult.Value instances, passing each through unchanged rather than
 * unwrapped; all other values are dropped.
 */
package com.velrato.feature.second_phone.internal.ui.settings

import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

internal class ValueCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is NavigationResult.Value) {
            downstream.emit(value as T)
        }
    }
}
