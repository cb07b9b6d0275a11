/*
 * Forwards only NavigationResult.Value items unchanged and skips any other item, null included.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import app.nav.result.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

class PaymentValueCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is NavigationResult.Value) {
            downstream.emit(value)
        }
    }
}
