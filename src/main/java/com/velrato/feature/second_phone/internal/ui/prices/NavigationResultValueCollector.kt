/*
 * Forwards to the downstream collector the inner payload of each emitted navigation result, not
 * the result itself.
 */
package com.velrato.feature.second_phone.internal.ui.prices

import kotlinx.coroutines.flow.FlowCollector
import app.nav.result.NavigationResult

// Unwraps the value carried by a navigation result.
class NavigationResultValueCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // Throws ClassCastException for any other result type.
        val unwrapped = (value as NavigationResult.Value).value
        downstream.emit(unwrapped as T)
    }
}
