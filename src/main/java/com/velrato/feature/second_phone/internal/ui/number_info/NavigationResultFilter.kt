/*
 * Passes on only NavigationResult.Value items to the wrapped collector; anything else, including
 * null, is dropped without emitting.
 */
package com.velrato.feature.second_phone.internal.ui.number_info

import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationResultFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is NavigationResult.Value ) {
            collector.emit(value)
        }
    }
}
