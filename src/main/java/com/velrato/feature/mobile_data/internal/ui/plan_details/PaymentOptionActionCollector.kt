/*
 * Builds an OnPaymentOptionSelected action from each selection result by copying its method id and
 * subscription flag.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import com.velrato.core.navigation.args.PaymentMethodSelectionResult
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentOptionActionCollector<T>(
    private val downstream: FlowCollector<PlanDetailsAction.OnPaymentOptionSelected>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This cast relies on PaymentMethodSelectionCollector having removed every other type; any
        // other type would throw ClassCastException.
        val result = value as PaymentMethodSelectionResult
        downstream.emit(
            PlanDetailsAction.OnPaymentOptionSelected(
                methodId = result.methodId,
                isSub = result.isSubscription
            )
        )
    }
}
