/*
 * Passes on only PaymentMethodSelectionResult payloads, and drops nulls and other Parcelable types
 * without error.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import com.velrato.core.navigation.args.PaymentMethodSelectionResult
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodSelectionCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is PaymentMethodSelectionResult) {
            downstream.emit(value)
        }
    }
}
