/*
 * Passes only NavigationResult.Value instances downstream, still wrapped, and drops every other
 * result kind and null.
 */
package com.velrato.app.tabs

import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

class `AddMenuResultValueFilterCollector`<T>(val downstream: FlowCollector<T>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is NavigationResult.Value) downstream.emit(value as T)
    }
}
