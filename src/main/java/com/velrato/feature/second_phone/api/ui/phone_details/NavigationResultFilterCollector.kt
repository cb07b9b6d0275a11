/*
 * Passes on only emissions that are NavigationResult.Value to the downstream collector and drops
 * every other value.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

class NavigationResultFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is NavigationResult.Value) {
            downstream.emit(value)
        }
    }
}
