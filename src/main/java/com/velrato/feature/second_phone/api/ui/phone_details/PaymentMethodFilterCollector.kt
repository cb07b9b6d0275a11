/*
 * Forwards only emissions that are PaymentMethodSelectionResult instances to the downstream
 * collector, unchanged, and silently drops every other value.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import com.velrato.core.navigation.args.PaymentMethodSelectionResult
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is PaymentMethodSelectionResult) {
            downstream.emit(value)
        }
    }
}
