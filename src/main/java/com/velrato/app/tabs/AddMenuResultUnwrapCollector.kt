/*
 * Unwraps each NavigationResult.Value and emits its inner value as T; any other input throws at
 * the cast.
 */
package com.velrato.app.tabs

import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

class `AddMenuResultUnwrapCollector`<T>(val downstream: FlowCollector<T>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as NavigationResult.Value).value as T)
    }
}
