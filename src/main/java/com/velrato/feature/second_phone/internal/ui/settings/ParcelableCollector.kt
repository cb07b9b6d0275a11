/*
 * Unwraps each incoming NavigationResult.Value and forwards its inner value downstream; any other
 * incoming value makes the cast throw ClassCastException.
 */
package com.velrato.feature.second_phone.internal.ui.settings

import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

internal class ParcelableCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        downstream.emit((value as NavigationResult.Value).value as T)
    }
}
