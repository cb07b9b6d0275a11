package com.velrato.second_phone_verification.meldarex.presentation

import app.nav.result.NavigationResult
import qn.e_2

/**
 * Forwards only NavigationResult.Value items; any other value is dropped without being emitted.
 */
class CollectResultsNavigationCollector<T>(private val collector: e_2<T>) : e_2<T> {
    override suspend fun emit(value: T) {
        if (value is NavigationResult.Value<*>) {
            collector.emit(value)
        }
    }
}
